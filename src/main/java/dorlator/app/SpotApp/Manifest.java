/*
 * Holds the app's custom permission names as string constants for code that refers to them by
 * name.
 */
package dorlator.app.SpotApp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="dorlator.app.SpotApp.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE="dorlator.app.SpotApp.permissions.MAPS_RECEIVE";
  }
}
