/*
 * Mutable notification record of seven strings, each defaulting to an empty string so getters
 * return "" on a fresh instance. NotificationDTO$$Parcelable creates it with the no-argument
 * constructor and fills it through the setters in a fixed order. The setters store null as given,
 * so a DTO read from a parcel can hold null in any field.
 */
package com.jalralio.domain.entities;

public final class NotificationDTO {

    public String mapperType = "";
    public String id2 = "";
    public String id1 = "";
    public String title = "";
    public String body = "";
    public String sectionType = "";
    public String url = "";

    public NotificationDTO() {
    }


    public final String getMapperType() {
        return this.mapperType;
    }

    public final void setMapperType(String mapperType) {
        this.mapperType = mapperType;
    }

    public final String getId2() {
        return this.id2;
    }

    public final void setId2(String id2) {
        this.id2 = id2;
    }

    public final String getId1() {
        return this.id1;
    }

    public final void setId1(String id1) {
        this.id1 = id1;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getSectionType() {
        return this.sectionType;
    }

    public final void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
