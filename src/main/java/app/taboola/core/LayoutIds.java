/*
 * Holds a fixed set of named integer identifiers for other code to reference; it has no behavior,
 * only static final int constants.
 */
package app.taboola.core;

/**
 * Being final with only static members, it is used by name and cannot be subclassed; as
 * compile-time constants, the values are copied into referencing classes, so changing one means
 * rebuilding those classes.
 */
public final class LayoutIds {
    public static final int browser_actions_context_menu_page = 0x7f0d003a;
    public static final int browser_actions_context_menu_row = 0x7f0d003b;
    public static final int notification_action = 0x7f0d009b;
    public static final int notification_action_tombstone = 0x7f0d009c;
    public static final int notification_media_action = 0x7f0d009d;
    public static final int notification_media_cancel_action = 0x7f0d009e;
    public static final int notification_template_big_media = 0x7f0d009f;
    public static final int notification_template_big_media_custom = 0x7f0d00a0;
    public static final int notification_template_big_media_narrow = 0x7f0d00a1;
    public static final int notification_template_big_media_narrow_custom = 0x7f0d00a2;
    public static final int notification_template_custom_big = 0x7f0d00a3;
    public static final int notification_template_icon_group = 0x7f0d00a4;
    public static final int notification_template_lines_media = 0x7f0d00a5;
    public static final int notification_template_media = 0x7f0d00a6;
    public static final int notification_template_media_custom = 0x7f0d00a7;
    public static final int notification_template_part_chronometer = 0x7f0d00a8;
    public static final int notification_template_part_time = 0x7f0d00a9;

    /**
     * Stands apart from the run above, whose values rise by one from 0x7f0d009b to 0x7f0d00a9.
     */
    public static final int dialog_web = 0x7f0d0053;
}
