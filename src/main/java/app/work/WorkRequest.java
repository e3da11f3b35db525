/*
 * Base type for work requests: an id, the WorkSpec describing the work, and a set of tags.
 * WorkRequestBuilder creates a random UUID, a WorkSpec keyed by that id's string form and the
 * worker class name, and a tag set seeded with that class name; OneTimeWorkRequest passes these to
 * the constructor here.
 */
package app.work;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import app.work.model.WorkSpec;

public abstract class WorkRequest {

   
    public UUID id;

    
    public WorkSpec workSpec;

    
    public Set<String> tags;

    public WorkRequest(@NonNull UUID id, @NonNull WorkSpec workSpec, @NonNull Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

 
    @NonNull
    public String getStringId() {
        return id.toString();
    }

    @SuppressWarnings("unchecked")
    public abstract static class WorkRequestBuilder<B extends
            WorkRequestBuilder<?, ?>, W extends WorkRequest> {

        public WorkSpec workSpec;
        /**
         * A HashSet, so adding the same tag twice keeps one entry.
         */
        public Set<String> tags = new HashSet<>();
        public UUID id;

        public WorkRequestBuilder(
                @NonNull Class<? extends ListenableWorker> workerClass) {
            this.id = UUID.randomUUID();
            this.workSpec = new WorkSpec(this.id.toString(), workerClass.getName());
            tags.add(workerClass.getName());
        }

    }
}
