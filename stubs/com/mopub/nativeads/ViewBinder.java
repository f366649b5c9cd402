// Stand-in for the MoPub SDK.
package com.mopub.nativeads;

public class ViewBinder {
    int layoutId, titleId, textId, callToActionId;
    public static class Builder {
        private final ViewBinder binder = new ViewBinder();
        public Builder(int layoutId) { binder.layoutId = layoutId; }
        public Builder titleId(int id) { binder.titleId = id; return this; }
        public Builder textId(int id) { binder.textId = id; return this; }
        public Builder callToActionId(int id) { binder.callToActionId = id; return this; }
        /**
         * Image ids are ignored here, whereas MoPub binds them.
         */
        public Builder iconImageId(int id) { return this; }
        public Builder mainImageId(int id) { return this; }
        public ViewBinder build() { return binder; }
    }
}
