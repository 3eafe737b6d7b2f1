/*
 * Stand-in for the Tencent XG push SDK 3.x/4.x (com.tencent.android.tpush), which no registry serves:
 * a notification that was opened or cleared, given to XGPushBaseReceiver.onNotifactionClickedResult.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
    /** The notification was clicked. */
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    /** The notification was cleared. */
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private final long actionType;
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushClickedResult(long actionType, String title, String content, String customContent) {
        this.actionType = actionType;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [actionType=" + actionType + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
