package ph;

import java.util.Set;
import java.util.TreeSet;

/** Builds the user-agent text from the library versions of the components and those registered at run time. */
public final class b_2 {
    public final Set versions;
    public final c_2 registrar;

    public b_2(Set versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    /** The versions as "name/version" entries, sorted and separated by spaces. */
    public String a() {
        Set<String> entries = new TreeSet<>();
        for (Object version : versions) {
            entries.add(String.valueOf(version));
        }
        for (a_2 version : registrar.a()) {
            entries.add(version.toString());
        }
        return String.join(" ", entries);
    }
}
