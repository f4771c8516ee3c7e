/*
 * Combines many small reactive callbacks in one class whose behavior depends on the integer mode.
 * The companion holds one shared instance for each mode from 0 to 14, which
 * ForegroundActivityResolver and UrlLoader pass as filter or map steps. test passes a present
 * Optional, and RESULT_PRESENT also requires that its value be an RxResultProcessingActivity. The
 * single-argument apply unwraps or wraps its input according to the mode, while the two-argument
 * apply pairs an activity with its state in every mode. The companion also lazily builds the
 * shared MetadataService.
 */
package app.data2
import app.data2.RecaptchaClientWrapper as RecaptchaVerifier

import activity.RxResultProcessingActivity
import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaTasksClient
import completable.CompletableAdapter as SourceCompletable
import functions.Combiner
import functions.Filter
import functions.Mapper
import lifecycle.ActivityState
import metadataconfig.MetadataConfig
import metadatasource.MetadataSource
import metadatautil.MetadataService
import results.NoResult
import taskrx.TaskAdapter
import java.util.Optional

class MultiModeFunction(val mode: Int) :
    Filter<Optional<*>>, Mapper<Any, Any>, Combiner<Activity, ActivityState, Pair<Activity, ActivityState>> {

    /**
     * Takes mode 15; the loader is not stored, and in this mode apply falls to its else branch.
     */
    constructor(loader: UrlLoader) : this(15)

    /**
     * For example, STARTED_PRESENT (mode 6) passes a present Optional holding any object, while
     * RESULT_PRESENT (mode 8) rejects a present Optional whose value is not an
     * RxResultProcessingActivity.
     */
    override fun test(opt: Optional<*>) = when (mode) {
        FOREGROUND_PRESENT.mode, RESUMED_PRESENT.mode, CREATED_PRESENT.mode, STARTED_PRESENT.mode
            -> opt.isPresent
        RESULT_PRESENT.mode
            -> opt.isPresent && opt.get() is RxResultProcessingActivity
        else
            -> opt.isPresent
    }

    override fun apply(activity: Activity, state: ActivityState) = Pair(activity, state)

    override fun apply(input: Any): Any {
        // The activity modes call Optional.get, which throws NoSuchElementException on an empty
        // Optional, so they follow a present check. The modes not listed here (0, 2, 4, 6, 8, 11,
        // 13 and 15) reach the else branch, which requires an Activity input and throws
        // ClassCastException for anything else.
        return when (mode) {
            FOREGROUND_ACTIVITY.mode, RESUMED_ACTIVITY.mode, CREATED_ACTIVITY.mode, STARTED_ACTIVITY.mode, ACTIVITY_FROM_OPTIONAL.mode
                -> (input as Optional<*>).get() as Activity
            RESULT_PROCESSOR.mode
                -> (input as Optional<*>).get() as RxResultProcessingActivity
            RECAPTCHA_CLIENT.mode
                -> RecaptchaVerifier(input as RecaptchaTasksClient)
            RESULT_ACTIVITY.mode
                -> com.bumptech.glide.d_2.n(SourceCompletable(TaskAdapter(input as Task<*>), 0))
            else
                -> {
                    input as Activity
                    NoResult()
                }
        }
    }

    companion object {
        val FOREGROUND_PRESENT = MultiModeFunction(0)
        val FOREGROUND_ACTIVITY = MultiModeFunction(1)
        val RESUMED_PRESENT = MultiModeFunction(2)
        val RESUMED_ACTIVITY = MultiModeFunction(3)
        val CREATED_PRESENT = MultiModeFunction(4)
        val CREATED_ACTIVITY = MultiModeFunction(5)
        val STARTED_PRESENT = MultiModeFunction(6)
        val STARTED_ACTIVITY = MultiModeFunction(7)
        val RESULT_PRESENT = MultiModeFunction(8)
        val RESULT_PROCESSOR = MultiModeFunction(9)
        val RECAPTCHA_CLIENT = MultiModeFunction(10)
        val ACTIVITY_OPTIONAL = MultiModeFunction(11)
        val ACTIVITY_FROM_OPTIONAL = MultiModeFunction(12)
        val TASK_VOID = MultiModeFunction(13)
        val RESULT_ACTIVITY = MultiModeFunction(14)

        // Lazily creates the shared service instance.
        @JvmStatic
        fun metadataService(): MetadataService? {
            synchronized(MetadataService::class.java) {
                if (MetadataService.instance == null) {
                    val config = MetadataConfig.defaults
                    val loader = config.metadataLoader
                        ?: throw IllegalArgumentException("metadataLoader could not be null.")
                    val source = MetadataSource(config.reader, loader, config.provider)
                    val service = MetadataService(source, com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap())
                    // This lock is on the same class object already held, so the reentrant monitor
                    // lets it through at once.
                    synchronized(MetadataService::class.java) {
                        MetadataService.instance = service
                    }
                }
                return MetadataService.instance
            }
        }
    }
}
