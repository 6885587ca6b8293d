/*
 * Holds one mutable comment text that starts empty, matching PostNewComment field for field.
 */
package com.jalralio.domain.entities;

public final class PostNewSubComment {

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
