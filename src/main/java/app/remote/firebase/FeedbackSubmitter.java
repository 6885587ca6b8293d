package app.remote.firebase;

import a.f.b.d.h.a.vl2;
import a.f.b.d.n.e0;
import a.f.d.r.a0.r_2;
import a.f.d.r.k;
import a.f.d.r.p;
import a.f.d.r.t_2;
import a.f.d.r.v.a0;
import a.f.d.r.v.c0;
import a.f.d.r.v.d0;
import a.f.d.r.x.j;
import a.f.d.r.x.m;
import a.f.d.r.x.n;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Feedback submission to firestore server
 * */
public final class FeedbackSubmitter implements t.c.e {
  public final AppDataSource source;
  public final String email;
  public final String feedback;
  public final String username;
  public final String socialId;

  @Override
  public final void a(t.c.c emitter) {
    if (emitter == null) {
      Intrinsics.a("emitter");
      throw null;
    }
    a.f.d.d firebaseApp = a.f.d.d.g();
    if (firebaseApp == null) {
      throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
    }
    vl2.c((Object) firebaseApp, (Object) "Provided FirebaseApp must not be null.");
    firebaseApp.a();
    k firestoreComponent = firebaseApp.d_4.a(k.class);
    vl2.c((Object) firestoreComponent, (Object) "Firestore component is not present.");
    a.f.d.r.h db = firestoreComponent.a("(default)");
    Intrinsics.a(db, "FirebaseFirestore.getInstance()");

    HashMap feedbackMap;
    // An empty email stores social_id instead; a non-empty email stores email and omits social_id,
    // so a document never has both.
    if (email.length() == 0) {
      feedbackMap = MapsKt.hashMapOf(new Pair[]{new Pair<>("feedback", feedback), new Pair<>("username", username), new Pair<>("social_id", socialId), new Pair<>("created_at", a.f.d.r.g.a)});
    } else {
      feedbackMap = MapsKt.hashMapOf(new Pair[]{new Pair<>("feedback", feedback), new Pair<>("username", username), new Pair<>("email", email), new Pair<>("created_at", a.f.d.r.g.a)});
    }
    vl2.c((Object) "users-feedback", (Object) "Provided collection path must not be null.");
    db.a();
    n collectionPath = n.b("users-feedback");
    p collectionReference = new a.f.d.r.c(collectionPath, db);
    vl2.c((Object) feedbackMap, (Object) "Provided data must not be null.");
    // A fresh id per call, so repeated submissions add new documents instead of overwriting one.
    String documentId = r_2.a();
    vl2.c((Object) documentId, (Object) "Provided document path must not be null.");
    n path = (n) collectionReference.a_6.e.a(n.b(documentId));
    a.f.d.r.h firestore = collectionReference.b;
    // "users-feedback" plus one document id gives two segments; any odd count means a collection
    // path and is rejected.
    if (path.h() % 2 != 0) {
      String message = new StringBuilder()
          .append("Invalid document reference. Document references must have an even number of segments, but ")
          .append(path.a()).append(" has ").append(path.h()).toString();
      throw new IllegalArgumentException(message);
    }
    a.f.d.r.x.g documentKey = new a.f.d.r.x.g(path);
    a.f.d.r.e documentReference = new a.f.d.r.e(documentKey, firestore);
    a.f.d.r.r_2 setOptions = a.f.d.r.r_2.c;
    vl2.c((Object) feedbackMap, (Object) "Provided data must not be null.");
    vl2.c((Object) setOptions, (Object) "Provided options must not be null.");
    c0 parsedData;
    // The merge flag of setOptions selects between a masked merge write and a full overwrite of
    // the document.
    if (setOptions.a_6) {
      t_2 dataReader = documentReference.b.f;
      a.f.d.r.x.r.c fieldMask = setOptions.b;
      if (dataReader == null) {
        throw null;
      }
      d0 mergeSource = d0.MergeSet;
      a0 context = new a0(mergeSource);
      m data = dataReader.a(feedbackMap, context.a());
      // An explicit mask must only name fields or transforms present in feedbackMap; otherwise the
      // whole write throws before anything is sent.
      if (fieldMask != null) {
        // Every path of the field mask has to be present in the input data
        Iterator<j> maskIterator = fieldMask.a_6.iterator();
        while (maskIterator.hasNext()) {
          j fieldPath = maskIterator.next();
          boolean found = false;
          for (j dataPath : context.b) {
            if (fieldPath.c(dataPath)) {
              found = true;
              break;
            }
          }
          if (!found) {
            for (a.f.d.r.x.r.d transform : context.c) {
              if (fieldPath.c(transform.a)) {
                found = true;
                break;
              }
            }
          }
          if (!found) {
            String message = new StringBuilder().append("Field '").append(fieldPath.a())
                .append("' is specified in your field mask but not in your input data.").toString();
            throw new IllegalArgumentException(message);
          }
        }
        // Keeps only the field transforms that are covered by the field mask
        ArrayList maskedTransforms = new ArrayList<>();
        for (a.f.d.r.x.r.d transform : context.c) {
          j transformPath = transform.a;
          boolean inMask = false;
          for (j maskPath : fieldMask.a_6) {
            if (maskPath.c(transformPath)) {
              inMask = true;
              break;
            }
          }
          if (inMask) {
            maskedTransforms.add(transform);
          }
        }
        List transforms = Collections.unmodifiableList(maskedTransforms);
        parsedData = new c0(data, fieldMask, transforms);
      } else {
        // Without an explicit mask, merge touches exactly the fields that were parsed from
        // feedbackMap.
        Set<j> dataPaths = context.b;
        a.f.d.r.x.r.c dataMask = new a.f.d.r.x.r.c(dataPaths);
        List transforms = Collections.unmodifiableList(context.c);
        parsedData = new c0(data, dataMask, transforms);
      }
    } else {
      t_2 dataReader = documentReference.b.f;
      if (dataReader == null) {
        throw null;
      }
      d0 setSource = d0.Set;
      a0 context = new a0(setSource);
      m data = dataReader.a(feedbackMap, context.a());
      List transforms = Collections.unmodifiableList(context.c);
      // A null mask makes the mutation below a full overwrite.
      parsedData = new c0(data, null, transforms);
    }
    a.f.d.r.v.m firestoreClient = documentReference.b.h;
    a.f.d.r.x.g key = documentReference.a;
    a.f.d.r.x.r.k precondition = a.f.d.r.x.r.k.c;
    ArrayList mutations = new ArrayList<>();
    a.f.d.r.x.r.c mask = parsedData.b;
    // The value mutation goes first and any field transforms follow as a separate mutation on the
    // same key.
    if (mask != null) {
      m value = parsedData.a;
      mutations.add(new a.f.d.r.x.r.j(key, value, mask, precondition));
    } else {
      m value = parsedData.a;
      mutations.add(new a.f.d.r.x.r.m(key, value, precondition));
    }
    if (!parsedData.c.isEmpty()) {
      List<a.f.d.r.x.r.d> transforms = parsedData.c;
      mutations.add(new a.f.d.r.x.r.n(key, transforms));
    }
    // Checked before queueing, so a terminated client throws here instead of failing the emitter.
    if (firestoreClient.c.a_6.a()) {
      throw new IllegalStateException("The client has already been terminated");
    }
    a.f.b.d.n.i taskSource = new a.f.b.d.n.i<>();
    firestoreClient.c.a(new a.f.d.r.v.i(firestoreClient, mutations, taskSource));
    a.f.b.d.n.h task = taskSource.a.a(a.f.d.r.a0.j.a_6, r_2.c).a(a.f.d.r.a0.j.a_6, new a.f.d.r.b(documentReference));
    FeedbackSuccessListener successListener = new FeedbackSuccessListener<>(emitter);
    e0 taskImpl = (e0) task;
    // Success completes the emitter; the returned document reference is not inspected.
    taskImpl.a(a.f.b.d.n.j.a, successListener);
    a.f.b.d.n.d failureListener = new a.f.b.d.n.d() {
      @Override
      public final void a(Exception exception) {
        if (exception == null) {
          Intrinsics.a("it");
          throw null;
        }
        t.c.c completableEmitter = emitter;
        // The task exception is discarded; subscribers get the localized createError() message.
        Throwable throwable = source.createError();
        ((t.c.y.e.a.a_2.a_3) completableEmitter).a(throwable);
      }
    };
    taskImpl.a(a.f.b.d.n.j.a, failureListener);
  }

  public FeedbackSubmitter(AppDataSource source, String email, String feedback, String username, String socialId) {
    this.source = source;
    this.email = email;
    this.feedback = feedback;
    this.username = username;
    this.socialId = socialId;
  }
}
