// Stand-in for the HMS task that parseAuthResultFromIntent returns: d() whether it succeeded,
// b() its result, a() its exception.
package b.b.c.a;

public class f {
    private final Object result;
    private final Exception exception;

    public f(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean d() {
        return exception == null;
    }

    public Object b() {
        return result;
    }

    public Exception a() {
        return exception;
    }
}
