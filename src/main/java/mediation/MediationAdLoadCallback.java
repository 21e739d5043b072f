package mediation;

/** A mediation load callback: a loaded ad, or the error. */
public interface MediationAdLoadCallback {
    Object a(Object result);

    void e(o6.a_2 error);
}
