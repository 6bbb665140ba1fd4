package unnamed;

/** The activity component over the application's: get gives what the view-model factory needs. */
public final class ActivityComponentImpl implements ComponentEntryPoint {
    public final Object appComponent;

    public ActivityComponentImpl(Object appComponent) {
        this.appComponent = appComponent;
    }

    public final ClickHolder get() {
        return new ClickHolder(new AppDependency(), this.appComponent);
    }
}
