/*
 * An immutable DNS HTTPS answer: the inherited name and TTL with the type fixed to HTTPS, plus the
 * priority, the target name and the raw ECH service parameter bytes.
 */
package net.zalrorix.records;

import dns.RecordType;

import java.util.Arrays;
import java.util.Objects;

public final class DnsHttpsRecord extends DnsRecord {

    public final int priority;
    public final String targetName;
    public final byte[] svcParamEch;

    public DnsHttpsRecord(String name, int ttl, int priority, String targetName, byte[] echBytes) {
        super(name, RecordType.HTTPS, ttl);
        this.priority = priority;
        this.targetName = targetName;
        this.svcParamEch = echBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DnsHttpsRecord that = (DnsHttpsRecord) o;
        // deepEquals compares the byte arrays by content and treats two null arrays as equal.
        return priority == that.priority
                && Objects.equals(targetName, that.targetName)
                && Objects.deepEquals(svcParamEch, that.svcParamEch);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes by content, matching equals; a null array hashes to 0.
        return Objects.hash(super.hashCode(), priority, targetName, Arrays.hashCode(svcParamEch));
    }

    @Override
    public String toString() {
        // Prints the ECH bytes as a decimal list through Arrays.toString.
        return "DnsAnswerHTTPS{" +
                "name='" + name + '\'' +
                ", ttl=" + ttl +
                ", targetName='" + targetName + '\'' +
                ", prioriry=" + priority +
                ", svcParamEch=" + Arrays.toString(svcParamEch) +
                '}';
    }
}
