/*
 * Holds eight distinct int constants. Each is a compile-time constant that javac copies into every
 * class that uses it, so a changed value reaches those classes only after they are recompiled.
 */
package app.resources;

/** Resource ids of image resources. */
@SuppressWarnings({"unused", "MagicNumber"})
public final class DrawableIds {

  public static final int refresh_success = 2131624021;

  public static final int refreshing = 2131624022;

  public static final int common_base_close = 2131623959;

  public static final int common_base_close_down = 2131623960;

  public static final int common_base_progress_dialog = 2131623961;

  public static final int common_base_sousuo_icon = 2131623962;

  public static final int ic_launcher = 2131623979;

  public static final int top_back = 2131624027;
}
