package unnamed;

/**
 * Holds what a callback needs. As the deposit screen's selection callback (cases 5 bank, 6
 * nominal) it keeps the fragment (fragment/owner) and the selector view (selector/argument) that
 * the dialog's handlers read. As the view-model factory's inputs it keeps the view-model keys
 * (appDependency) and the application component that builds them (defaultListener).
 */
public final class ClickHolder {
    public final int caseIndex;
    public final Object fragment;
    public final Object owner;
    public final Object selector;
    public final Object argument;
    public final Object appDependency;
    public final Object defaultListener;

    public ClickHolder(int caseIndex, Object fragment, Object selector) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.owner = fragment;
        this.selector = selector;
        this.argument = selector;
        this.appDependency = null;
        this.defaultListener = null;
    }

    public ClickHolder(AppDependency appDependency, Object component) {
        this.caseIndex = -1;
        this.fragment = null;
        this.owner = null;
        this.selector = null;
        this.argument = null;
        this.appDependency = appDependency;
        this.defaultListener = component;
    }
}
