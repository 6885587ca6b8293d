/*
 * Single menu entry with a name, slug, mapper id and mapper type. Every string starts empty and
 * mapper_id starts at 0, so a freshly built item holds no null values.
 */
package com.jalralio.domain.entities;

public final class MenuItem {
    public long mapper_id;
    public String name;
    public String slug;
    /**
     * Initialized at its declaration rather than in the constructor; the effect is the same, since
     * both run before the object is used.
     */
    public String mapper_type = "";

    public MenuItem() {
        this.name = "";
        this.slug = "";
    }

    public final long getMapper_id() {
        return this.mapper_id;
    }

    public final String getMapper_type() {
        return this.mapper_type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final void setMapper_type(String mapper_type) {
        this.mapper_type = mapper_type;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    public final void setMapper_id(long mapper_id) {
        this.mapper_id = mapper_id;
    }
}
