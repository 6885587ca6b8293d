/*
 * Holds the Gson-mapped "poll" object of a response and turns it into the domain Poll. toPoll
 * copies the id and question, then maps each option response, in order, to a PollOptions with its
 * id, text, vote count and selected flag.
 */
package com.jalralio.data.retrofit.models;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.Poll;
import com.jalralio.domain.entities.PollOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PollWrapperResponse {

   @SerializedName("poll")
   public final PollResponse poll;

   public PollWrapperResponse(PollResponse poll) {
      this.poll = poll;
   }

   public final PollResponse getPoll() {
      return this.poll;
   }

   public final Poll toPoll() {
      int pollId = this.poll.getPollId();
      String pollQuestion = this.poll.getPollQuestion();
      Iterable pollOptions = this.poll.getPollOptions();
      // Kotlin's collectionSizeOrDefault presizes the list to the option count when the options
      // form a Collection, otherwise to 10.
      Collection options = new ArrayList(CollectionsKt.collectionSizeOrDefault(pollOptions, 10));
      Iterator iterator = pollOptions.iterator();

      while(iterator.hasNext()) {
         PollOptionsResponse it = (PollOptionsResponse)iterator.next();
         options.add(new PollOptions(it.getPollOptionId(), it.getPollOption(), it.getVoteCount(), it.getSelected()));
      }

      return new Poll(pollId, pollQuestion, (List)options);
   }
}
