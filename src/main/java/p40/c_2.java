package p40;

// A provider that builds its dependency from other providers (a factory of the component graph).
public interface c_2 extends f_2 {
}
