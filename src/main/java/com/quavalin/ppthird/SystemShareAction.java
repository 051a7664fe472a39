package com.quavalin.ppthird;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares through the system's share sheet: the title as subject, the text and, for a web page,
 * its link.
 */
public class SystemShareAction extends PPShareAction {

    public SystemShareAction(Activity activity) {
        super(activity);
        mChannel = PP_SHARE_CHANNEL.SYSTEM;
    }

    @Override
    public void share() {
        String text = mText == null ? "" : mText;
        if (mShareType == ThirdShareType.WEB && !TextUtils.isEmpty(mTargetUrl)) {
            text = TextUtils.isEmpty(text) ? mTargetUrl : text + "\n" + mTargetUrl;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                .putExtra(Intent.EXTRA_TEXT, text);
        if (mExtra != null) intent.putExtras(mExtra);
        try {
            mActivity.startActivity(Intent.createChooser(intent, mTitle));
            if (mListener != null) mListener.onShareStart(mChannel);
        } catch (ActivityNotFoundException e) {
            if (mListener != null) mListener.onShareFailed(mChannel, e.getMessage());
        }
    }
}
