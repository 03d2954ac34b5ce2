package app.ui.widgets;

/**
 * Ad state listener.
 */
public class AdStateListener extends c.d.b.c.a.c_2 {

    public final AdManager manager;

    /**
     * Instantiates a new Ad state listener.
     *
     * @param manager the manager
     */
    public AdStateListener(final AdManager manager) {
        this.manager = manager;
    }

    /**
     * On load the state becomes 2 and a fresh native request is made; state 1 is what bindTemplate
     * treats as displayable.
     */
    @Override
    public void n() {

        final AdManager adManager = manager;
        adManager.state = 2;
        adManager.adLoader.a(new c.d.b.c.a.e_2.a_2().a());
    }

    @Override
    public void u(final int code) {

        // State 3 records a failed load; bindTemplate hides the template for any state but 1.
        manager.state = 3;
    }

    @Override
    public void C() {

        manager.state = 1;
    }
}
