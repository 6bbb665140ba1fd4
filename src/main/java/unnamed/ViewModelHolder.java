package unnamed;

/**
 * Holds a screen's view model, handed out by a callback.
 */
public class ViewModelHolder {
    public Object viewModel;
}
