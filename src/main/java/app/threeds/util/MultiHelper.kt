/*
 * Implements many small callback interfaces in one class, choosing some behaviour by kind:
 * toString names kinds 4 and 17, and parse builds details for kinds 27 and 28. Most callbacks are
 * no-ops or identities, while others adapt values: list conversion, ByteBuffer media sources,
 * ListPreference summaries, a framework SQLite open helper and cached configuration lookup. The
 * companion adds zero padding and a signed piecewise-linear interpolation over sorted x/y tables.
 */
package app.threeds.util

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import functions.ValueConsumer
import com.itsmyride.passenger.R
import config.ConfigStore
import config.ResolvedConfig
import conversion.Transformable as ListConverter
import data.wrapper.PayloadHolder
import json.JsonArrayValue
import bridge.JsonFields
import lifecycle.Stoppable
import lists.ListFactory
import reactive.ValueMapper
import messaging.MessageTransformer
import models.ParsedModel
import parsing.JsonModelParser
import payments.ClientSecretDetails
import payments.EmptyDetails
import payments.HostedVoucherDetails
import process.ProcessKey
import reporting.ErrorReporter
import selection.FieldSelector
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as OpenHelperCallback
import summaries.PreferenceSummaryProvider
import tracing.TraceRecorder
import transaction.ChallengeExecutorConfig
import video.ByteBufferDataSource
import video.MediaInitializer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.min

class MultiHelper(val kind: Int) : TraceRecorder, ValueConsumer, ValueMapper, OpenHelperFactory,
    PreferenceSummaryProvider, ListConverter, FieldSelector, Stoppable, MediaInitializer, JsonModelParser {


    companion object {
        @JvmStatic
        fun padZeros(helper: MultiHelper?, value: Long, length: Int): String {
            var padded = value.toString()
            while (padded.length < length) {padded = "0$padded"}
            return padded
        }

        @JvmField
        var shared: MultiHelper? = null

        @JvmStatic
        fun interpolate(input: Float, xArr: FloatArray, yArr: FloatArray): Float {
            val abs = abs(input)
            val signum = Math.signum(input)
            val binarySearch = Arrays.binarySearch(xArr, abs)
            return if (binarySearch >= 0) {
                yArr[binarySearch] * signum
            } else {
                // index of the point just below the input
                val i = (-binarySearch) - 2
                // Example: xArr [1,2], yArr [10,20], input -1.5 gives binarySearch -2, so i is 0;
                // the fraction is 0.5, giving 15, and the sign makes it -15.
                val upperY: Float
                val upperX: Float
                val lowerX: Float
                val lowerY: Float
                if (i >= xArr.size - 1) {
                    // If the input is off the scale then use linear scaling off the last point
                    val lastX = xArr[xArr.size - 1]
                    val lastY = yArr[xArr.size - 1]
                    if (lastX == 0.0f) {
                        return 0.0f
                    }
                    // input still carries its sign, so no signum is applied here; with the arrays
                    // above, input 4 gives 20/2*4 = 40.
                    return lastY / lastX * input
                }
                if (i == -1) {
                    // If the input is off the scale then use linear scaling off the first point
                    // x is below the first point so assume [0,0] is the other point
                    lowerX = 0.0f
                    lowerY = 0.0f
                    // With the arrays above, input 0.5 has i of -1 and interpolates from (0,0) to
                    // (1,10), giving 5.
                    upperX = xArr[0]
                    upperY = yArr[0]
                } else {
                    lowerX = xArr[i]
                    upperX = xArr[i + 1]
                    lowerY = yArr[i]
                    upperY = yArr[i + 1]
                }
                // Equal neighbouring points would divide by zero
                val x1 = if (lowerX == upperX) 0.0f else (abs - lowerX) / (upperX - lowerX)
                //clamp the inclusive value between 0 and 1
                val y = (min(1.0f, x1)).coerceAtLeast(0.0f)
                ((y * (upperY - lowerY)) + lowerY) * signum
            }
        }
    }

    /**
     * The three arguments are not stored; every instance built this way has kind 20.
     */
    constructor(messageTransformer: MessageTransformer, errorReporter: ErrorReporter, creqExecutorConfig: ChallengeExecutorConfig) : this(20)

    @Synchronized
    fun resolveConfig(): ResolvedConfig {
        val entry = ConfigStore.find(ProcessKey.current())
        return if (entry == null) ResolvedConfig.DEFAULTS.create() else entry.config
    }

    override fun map(source: PayloadHolder): Any? {
        return source.payload
    }

    /**
     * Copies each element by index into a new list; a null input gives an empty list, and any
     * failure while reading is rethrown as IllegalArgumentException.
     */
    override fun transform(o: Any?): Any? {

        val decomposed = o as JsonArrayValue?
        val components: ArrayList<Any?> = ArrayList()
        if (decomposed != null){
            try {
                for (index in 0 until decomposed.values.size){
                    components.add(decomposed.get(index))
                }
            }catch (e:Throwable){
                throw java.lang.IllegalArgumentException(e)
            }
        }
        return ListFactory.of(components)
    }

    /**
     * o must be a ByteBuffer, which is wrapped as a media data source; a null retriever throws on
     * the !!.
     */
    override fun setMetadataSource(retriever: MediaMetadataRetriever?, o: Any?) {
        val dataByteBuffer: ByteBuffer = o as ByteBuffer
        retriever!!.setDataSource(ByteBufferDataSource(dataByteBuffer))
    }

    /**
     * Same buffer wrapping as setMetadataSource, applied to a MediaExtractor.
     */
    override fun setDataSourceFromBuffer(extractor: MediaExtractor?, o: Any?) {
        val dataByteBuffer: ByteBuffer = o as ByteBuffer
        extractor!!.setDataSource(ByteBufferDataSource(dataByteBuffer))
    }

    /**
     * Only works for ListPreference, which the cast requires.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        // With no selected entry, the summary says the value is not set.
        return if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(R.string.not_set)
        } else {
            listPreference.entry
        }
    }

    /**
     * Builds a new framework factory on each call and delegates the open-helper creation to it.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        return androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    override fun toString(): String {
        // Only kinds 4 and 17 have fixed names; every other kind uses Object's default string.
        when(kind){
            4->return "IdentityFunction"
            17->return "EmptyConsumer"
        }
        return super.toString()
    }

    /**
     * Consuming, mapping and the trace callbacks below do nothing beyond returning the input
     * unchanged from apply.
     */
    override fun accept(o: Any?) {
    }


    override fun apply(o: Any?): Any? {

        return o
    }


    override fun onEvent(name: String?, value: String?) {
    }

    override fun onMessage(name: String?) {
    }

    override fun onProgress(name: String?, value: Long) {
    }

    override fun stop() {
    }

    override fun parse(json: JSONObjectAlias): ParsedModel {

        // Kind 27 reads client_secret and id, kind 28 reads hosted_voucher_url, and any other kind
        // yields the shared EmptyDetails instance.
        return when(kind){

            27->{
                ClientSecretDetails(JsonFields.optString("client_secret", json), JsonFields.optString("id", json))
            }
            28->{
                HostedVoucherDetails(JsonFields.optString("hosted_voucher_url", json))
            }

            else->{
                EmptyDetails.INSTANCE
            }
        }
    }

    override fun removeAttribute(name: String?) {
    }



}

/**
 * Lets parse name org.json.JSONObject without an import in this file.
 */
private typealias JSONObjectAlias = org.json.JSONObject
