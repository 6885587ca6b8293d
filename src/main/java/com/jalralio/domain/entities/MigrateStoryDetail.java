/*
 * Plain mutable record of four strings, created_on, question, url and hashtag, each starting as an
 * empty string, so a fresh instance returns "" rather than null from every getter; the setters
 * store whatever they are given, null included.
 */
package com.jalralio.domain.entities;

public final class MigrateStoryDetail {

    public String created_on = "";
    public String question = "";
    public String url = "";
    public String hashtag = "";

    public final String getQuestion() {
        return question;
    }

    public final void setQuestion(String value) {
        question = value;
    }

    public final String getCreated_on() {
        return created_on;
    }

    public final void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public final String getHashtag() {
        return hashtag;
    }

    public final void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String value) {
        this.url = value;
    }

}
