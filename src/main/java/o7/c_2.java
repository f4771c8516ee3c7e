package o7;

/** Whether a job's constraints hold: a_2.a when they are met, b_2 with the reason when they are not. */
public abstract class c_2 {
}
