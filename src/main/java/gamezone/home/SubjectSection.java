/*
 * Feed section of type 3 that wraps one SubjectModel built by GameFeedAdapter. getData returns
 * that model, and the section's holder forwards binding to SubjectModels.
 */
package gamezone.home;

import android.content.Context;
import android.view.View;

public class SubjectSection extends SectionItem {

    private final SubjectModels.SubjectModel subject;

    public static class SubjectSectionHolder extends SubjectModels {

        public SubjectSectionHolder(View itemView, Context activity) {
            super(itemView, activity);
        }

        @Override
        protected void bind(int position, SectionItem item) {
            super.bind(position, item);
        }
    }

    public SubjectSection(SubjectModels.SubjectModel model) {
        super(3);
        subject = model;
    }

    @Override
    public Object getData() {
        return subject;
    }
}
