package common;

/** Whether the app's own loading dialog is used rather than the system's (it is not: none is drawn here). */
public class LoadingDialogFactory {
    public static boolean useCustomDialog() {
        return false;
    }
}
