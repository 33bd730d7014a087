package tct.gpdatahub.sdk.gpupload;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import tct.gpdatahub.sdk.gpupload.job.JobsService;

public class JobSchedulerUtils {
		public static boolean isJobPending(Context context, int jobId) {
			// Returns false when there is no JobScheduler service.
			JobScheduler tm = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
			if (tm != null) {
				List<JobInfo> pendingJobs = tm.getAllPendingJobs();
				for (int i = 0; i < pendingJobs.size(); i++) {
					JobInfo jobInfo = pendingJobs.get(i);
					if (jobInfo.getId() == jobId) {
						return true;
					}
				}
			}

			return false;
		}

		/**
		 * Cancels any job with the same id and schedules it again to run after the given seconds.
		 *
		 * @param jobId
		 * @param interval delay in seconds
		 * @return true if the job was scheduled
		 */
		public static boolean scheduleJob(Context context, int jobId, int interval) {
			boolean bPendding  = false;
			JobScheduler tm = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
			if (tm != null) {
				// Cancelling first replaces any earlier job with this id instead of leaving two
				// schedules.
				tm.cancel(jobId);

				ComponentName comName = new ComponentName(context, JobsService.class);
				JobInfo.Builder builder = new JobInfo.Builder(jobId, comName);
				// Persisting across reboot requires the app to hold the RECEIVE_BOOT_COMPLETED
				// permission, or building the job throws.
				builder.setPersisted(true);
				// Seconds to milliseconds, e.g. 60 becomes 60000; the minimum and the deadline are
				// equal, so the job runs at that point. The int product overflows past about
				// 2147483 seconds.
				builder.setMinimumLatency(interval*1000);
				builder.setOverrideDeadline(interval*1000);
				builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
				// Failed runs retry with a linear back-off starting at 30 seconds.
				builder.setBackoffCriteria(30*1000, JobInfo.BACKOFF_POLICY_LINEAR);

				int res = tm.schedule(builder.build());
				// JobScheduler.schedule returns RESULT_SUCCESS (1) on success and 0 on failure.
				if (res > 0) {
					bPendding = true;
				}
			}

			return bPendding;
		}

		/**
		 * Cancels the job with the given id.
		 *
		 * @param context
		 * @param jobId
		 */
		public static void cancelJob(Context context, int jobId) {
			JobScheduler tm = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
			if (tm != null) {
				tm.cancel(jobId);
			}
		}

}
