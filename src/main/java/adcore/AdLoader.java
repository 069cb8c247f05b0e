package adcore;

import android.app.Activity;
import android.content.Context;

import adconfig.AdConfig;

/**
 * Loads an ad of one code id and shows it, reporting its states to an {@link AdStateListener}.
 */
public interface AdLoader {

    void init(Context context, AdConfig config);

    String getCodeId();

    void loadAndShow(Activity activity, String codeId, String userId, AdStateListener listener);
}
