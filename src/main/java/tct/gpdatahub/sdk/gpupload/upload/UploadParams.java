package tct.gpdatahub.sdk.gpupload.upload;

import model.UploadParams2;

/** A batch of DataHub records [start, end) the manager schedules, built with Builder. */
public class UploadParams extends UploadParams2 {

    public long getStart() {
        return startId;
    }

    public long getRecordCount() {
        return endId - startId;
    }

    public static class Builder {
        private final UploadParams params = new UploadParams();

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public Builder setStartId(long startId) {
            params.startId = startId;
            return this;
        }

        /** The query index: records below it are already in the local folder. */
        public Builder setLastSequence(long lastSequence) {
            params.unQueryId = lastSequence;
            return this;
        }

        public Builder setEndId(long endId) {
            params.endId = endId;
            return this;
        }

        public Builder setDate(String date) {
            params.date = date;
            return this;
        }

        public Builder setUrl(String url) {
            params.uploadUrl = url;
            return this;
        }

        public UploadParams build() {
            return params;
        }
    }
}
