// Stand-in for the Google Mobile Ads SDK: the global request configuration.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    private final int childDirectedTreatment;

    private RequestConfiguration(int childDirectedTreatment) { this.childDirectedTreatment = childDirectedTreatment; }
    public int getTagForChildDirectedTreatment() { return childDirectedTreatment; }
    /**
     * Copies only the child-directed tag, whereas the SDK's toBuilder keeps every setting.
     */
    public Builder toBuilder() { return new Builder().setTagForChildDirectedTreatment(childDirectedTreatment); }

    public static class Builder {
        private int childDirectedTreatment = -1;

        public Builder setTagForChildDirectedTreatment(int tag) {
            childDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() { return new RequestConfiguration(childDirectedTreatment); }
    }
}
