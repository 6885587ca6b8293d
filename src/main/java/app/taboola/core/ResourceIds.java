/*
 * Declares integer identifier constants in alphabetical order by name, with values that also rise
 * strictly in that order. A new entry keeps both orders only if it is placed by name and given a
 * value between its neighbours.
 */
package app.taboola.core;

/**
 * Every member is a public static final int, so each is a compile-time constant that referencing
 * code inlines; changing a value means recompiling every class that uses it.
 */
public final class ResourceIds {
    /**
     * No two constants here share a value, so any one of them can be told apart from the rest by a
     * plain int comparison.
     */
    public static final int action0 = 0x7f0a0027;
    public static final int action_container = 0x7f0a002f;
    public static final int action_divider = 0x7f0a0031;
    public static final int action_image = 0x7f0a0032;
    public static final int action_text = 0x7f0a0038;
    public static final int actions = 0x7f0a0039;
    public static final int async = 0x7f0a0041;
    public static final int blocking = 0x7f0a0049;
    public static final int bottom = 0x7f0a004a;
    public static final int browser_actions_header_text = 0x7f0a0051;
    public static final int browser_actions_menu_item_icon = 0x7f0a0052;
    public static final int browser_actions_menu_item_text = 0x7f0a0053;
    public static final int browser_actions_menu_items = 0x7f0a0054;
    public static final int browser_actions_menu_view = 0x7f0a0055;
    public static final int cancel_action = 0x7f0a005f;
    public static final int chronometer = 0x7f0a0069;
    public static final int end = 0x7f0a00af;
    public static final int end_padder = 0x7f0a00b0;
    public static final int forever = 0x7f0a00e9;
    public static final int icon = 0x7f0a00f9;
    public static final int icon_group = 0x7f0a00fa;
    public static final int info = 0x7f0a00ff;
    public static final int italic = 0x7f0a0103;
    public static final int left = 0x7f0a012d;
    public static final int line1 = 0x7f0a012f;
    public static final int line3 = 0x7f0a0130;

    public static final int media_actions = 0x7f0a016a;
    public static final int none = 0x7f0a0177;
    public static final int normal = 0x7f0a0178;
    public static final int notification_background = 0x7f0a0179;
    public static final int notification_main_column = 0x7f0a017a;
    public static final int notification_main_column_container = 0x7f0a017b;
    public static final int right = 0x7f0a01a4;
    public static final int right_icon = 0x7f0a01a5;
    public static final int right_side = 0x7f0a01a6;
    public static final int start = 0x7f0a01e6;
    public static final int status_bar_latest_event_content = 0x7f0a01e7;
    public static final int tag_transition_group = 0x7f0a01fa;
    public static final int text = 0x7f0a01fe;
    public static final int text2 = 0x7f0a01ff;
    public static final int time = 0x7f0a0209;
    public static final int title = 0x7f0a020c;
    public static final int top = 0x7f0a020f;
    /**
     * The three web_dialog entries take the consecutive values 0x7f0a029e through 0x7f0a02a0 and
     * close the list with its highest numbers.
     */
    public static final int web_dialog_dismiss_button = 0x7f0a029e;
    public static final int web_dialog_progress_bar = 0x7f0a029f;
    public static final int web_dialog_web_view = 0x7f0a02a0;
}
