/*
 * Loads a model file into named tensors and hands the resulting model to every pending task,
 * downloading each task's rule file first when needed. onFile runs decodeFile, then renameKeys,
 * then the PredictionModel constructor. A null from either function, or an exception from the
 * constructor, ends the call quietly and no task is notified. The same slaves list also backs
 * apply, which merges a map with it, and accept, which appends to it. Its element type must
 * therefore match whichever of these methods an instance is used with.
 */
package app.tasks

import binders.MultiCallback
import reporting.ErrorReporter as CrashGuard
import handles.DisposableHandle
import functions.ThrowingConsumer
import functions.ThrowingFunction
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import modeling.ModelFiles
import modeling.ModelTask
import modeling.PredictionModel
import modeling.Tensor
import org.json.JSONObject
import app.geo.FileCallback
import support.FileDownloadTask
import app.text.TextJoiner

class ResultCollector(
    val slaves: ArrayList<Any?>
) : ThrowingFunction<Any?, Any?>, ThrowingConsumer<Any?>, FileCallback {

    override fun onFile(file: File) {
        val slaves = this.slaves
        val buffer: HashMap<String, Tensor>? = decodeFile(file)
        val inspectionResult: HashMap<String, Tensor>? = if (buffer != null) renameKeys(
            buffer
        ) else null
        val connection = if (inspectionResult != null) {
            try {
                // A model that can't be built from the tensors is treated like a bad file: the
                // exception is dropped and no task runs.
                PredictionModel(inspectionResult)
            } catch (e: Exception) {
                null
            }
        } else null
        if (connection != null) {
            for (item in slaves) {
                val slave = item as ModelTask
                val builder = StringBuilder().append(slave.useCase).append('_')
                // The rule file name begins with the task's use case and an underscore, with the
                // version and "_rule" added through TextJoiner. The file lives in
                // ModelFiles.directory().
                val fileName: String = TextJoiner.appendAndBuild(slave.version, "_rule", builder)
                val callable: String? = slave.ruleUrl
                val successCallback = MultiCallback(3, slave, connection)
                val file = File(ModelFiles.directory(), fileName)
                // A download happens only when a rule URL exists and the file is not on disk yet.
                // Otherwise the callback gets the file at once, even when it is missing because
                // there is no URL.
                if (callable != null && !file.exists()) {
                    FileDownloadTask(
                        callable, file, successCallback
                    ).execute()
                } else {
                    successCallback.onFileReady(file)
                }
            }
        }
    }

    // Layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data per key.
    private fun decodeFile(file : File): HashMap<String, Tensor>? {
        // When CrashGuard reports ModelFiles as disabled, nothing is read.
        if (CrashGuard.isDisabled(ModelFiles::class.java)) {
            return null
        }
            return try {
                val fis = FileInputStream(file)
                val bytesAvailable: Int
                val buffer: ByteArray
                try {
                    // The buffer is sized from available() and filled with readFully. Both streams
                    // are closed before parsing starts, even if reading throws.
                    bytesAvailable = fis.available()
                    val dis = DataInputStream(fis)
                    buffer = ByteArray(bytesAvailable)
                    dis.readFully(buffer)
                    dis.close()
                } finally {
                    fis.close()
                }
                // The file is too short to hold the 4-byte length prefix.
                if (bytesAvailable < 4) {
                    return null
                }
                var currParsePos = 0
                var hlen = ByteBuffer.wrap(buffer, currParsePos, 4)
                hlen.order(ByteOrder.LITTLE_ENDIAN)
                val jsonHeaderLength = hlen.int
                currParsePos += 4
                // A header length that points past the end of the file rejects the whole file.
                if (bytesAvailable < currParsePos + jsonHeaderLength) {
                    null
                } else {
                    val jsonHeader =
                        String(buffer, currParsePos, jsonHeaderLength, Charsets.UTF_8)
                    currParsePos += jsonHeaderLength
                    val json = JSONObject(jsonHeader)
                    val keysIter = json.names()
                    val keys = arrayOfNulls<String>(keysIter.length())
                    for (k in keys.indices) {
                        keys[k] = keysIter.getString(k)
                    }
                    // Sorting fixes the order in which float blocks are consumed. The data section
                    // must store tensors in ascending key order, whatever order names() returns.
                    if (keys.size > 1) {
                        Arrays.sort(keys)
                    }
                    val result = HashMap<String, Tensor>()
                    for (key in keys) {
                        if (key == null) {
                            continue
                        }
                        val tensorShape = json.getJSONArray(key)
                        val tensorShapeArr = IntArray(tensorShape.length())
                        var bytesData = 1
                        for (k in tensorShapeArr.indices) {
                            tensorShapeArr[k] = tensorShape.getInt(k)
                            bytesData *= tensorShapeArr[k]
                        }
                        val floatCount = bytesData
                        // Each tensor takes the product of its dimensions times four bytes. For
                        // example, shape [2, 3] gives 6 floats and 24 bytes, and a shape with no
                        // dimensions gives one float.
                        bytesData *= 4
                        currParsePos += bytesData
                        // The position is advanced before this check, so a tensor running past the
                        // end discards every tensor already read and returns null.
                        if (currParsePos > bytesAvailable) {
                            return null
                        }
                        hlen = ByteBuffer.wrap(buffer, currParsePos - bytesData, bytesData)
                        hlen.order(ByteOrder.LITTLE_ENDIAN)
                        val tensor = Tensor(tensorShapeArr)
                        hlen.asFloatBuffer().get(tensor.data, 0, floatCount)
                        result[key] = tensor
                    }
                    result
                }
            } catch (e: Exception) {
                // Ordinary exceptions, such as malformed JSON, give null without a report. Only
                // other Throwables are reported against ModelFiles.
                null
            } catch (e: Throwable) {
                CrashGuard.report(
                    ModelFiles::class.java, e
                )
                null
            }
        }

    private fun renameKeys(
        decodedResult: HashMap<String, Tensor>
    ): HashMap<String, Tensor>? {
        val resultWithNameKeys = HashMap<String, Tensor>()
        var namesMap: Map<*, *>? = null
        if (!CrashGuard.isDisabled(PredictionModel::class.java)) {
            try {
                namesMap = PredictionModel.nameMapping
            } catch (e: Throwable) {
                CrashGuard.report(
                    PredictionModel::class.java, e
                )
            }
        }
        // Without a name mapping, because PredictionModel is disabled or reading the mapping
        // threw, the whole decoded result is discarded.
        if (namesMap == null) {
            return null
        }
        for ((aliasKey, tensor) in decodedResult) {
            var nameKey = aliasKey
            // Keys absent from the mapping keep their alias, and a key mapped to null rejects the
            // whole result. If two aliases map to one name, only the tensor the HashMap iteration
            // visits last is kept.
            if (namesMap.containsKey(aliasKey)) {
                nameKey = namesMap[aliasKey] as String? ?: return null
            }
            resultWithNameKeys[nameKey] = tensor
        }
        return resultWithNameKeys
    }

    override fun apply(o: Any?): Any? {
        // Merges the given map with the shared slaves list through ResultMerger.
        return ResultMerger.merge(o as Map<*, *>?, slaves)
    }

    override fun accept(item: Any?){
        // Each item must be a DisposableHandle or the cast throws. It is added to the same list
        // that onFile walks.
        slaves.add(item as DisposableHandle)
    }

}
