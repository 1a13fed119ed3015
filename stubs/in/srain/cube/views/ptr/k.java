// Stand-in for the pull-to-refresh UI handler (obfuscated name k): told of every stage of a pull.
package in.srain.cube.views.ptr;

public interface k {
    /** onUIReset: the header is closed again. */
    void a(e frame);

    /** onUIRefreshPrepare: a pull starts. */
    void b(e frame);

    /** onUIRefreshBegin. */
    void c(e frame);

    /** onUIRefreshComplete. */
    void d(e frame);

    /** onUIPositionChange. */
    void a(e frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.b.a_2 indicator);
}
