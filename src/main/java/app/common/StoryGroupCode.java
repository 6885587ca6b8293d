package app.common;

/**
 * StoryTypeMapper compares strings with these constants' name(), so renaming one changes which key
 * maps where.
 */
public enum StoryGroupCode {
    GROUP4,
    GROUP5,
    GROUP6,
    GROUP7,
    GROUP10,
    GROUP13,
    GROUP15,
    GROUP19,
    G51,
    G,
    S,
    L,
    N,
    G52
}
