/*
 * Stand-in for Umeng's share action (the Umeng SDK is not served): share() hands the image to the
 * system's share sheet, since the platform's own SDK isn't here.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public void share() {
        if (activity == null || image == null) return;
        Intent intent = IntentUtils.getShareImageIntent(image.file);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
