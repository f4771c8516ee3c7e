package j1;

/** The interaction handling of a map composable; j1.f_2.b holds the default one. */
public class a_2 {
}
