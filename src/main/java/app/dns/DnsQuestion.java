/*
 * Immutable pair of a host name and a RecordType, usable as a value key. Equality needs the exact
 * same class, a null-safe name match and the same type instance. hashCode hashes the same two
 * fields, so equal questions hash alike.
 */
package app.dns;

import dns.RecordType;

import java.util.Objects;

public final class DnsQuestion {
   public final String name;
   public final RecordType type;

   public DnsQuestion(String host, RecordType request) {
      this.name = host;
      this.type = request;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != null && DnsQuestion.class == other.getClass()) {
         DnsQuestion that = (DnsQuestion)other;
         return Objects.equals(this.name, that.name) && this.type == that.type;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{this.name, this.type});
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("DnsQuestion{");
      sb.append("name='").append(this.name).append('\'');
      // Reads type.label, so toString needs a non-null type.
      sb.append(", type=").append(this.type.label);
      sb.append('}');
      return sb.toString();
   }
}
