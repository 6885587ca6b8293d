/*
 * Mutable request body holding the text of a new comment. The text starts as an empty string
 * rather than null.
 */
package com.jalralio.domain.entities;

public final class PostNewComment {

    /**
     * Comment to be post
     */
    public String comment = "";

    public final String getComment() {
        return this.comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }


}
