package database;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CursorWindowFactory {

    /**
     * Creates a new CursorWindow
     *
     * @param name    The window name.
     * @param windowSizeBytes Window size in bytes.
     * @return The new CursorWindow.
     */
    @NonNull
    public static CursorWindow create(@Nullable String name, long windowSizeBytes) {
        // The size is honoured only from API 28. API 15–27 gets the default size, and earlier
        // releases also drop the name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new CursorWindow(name, windowSizeBytes);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return new CursorWindow(name);
        } else {
            return new CursorWindow(false);
        }
    }
}
