package unnamed;

/**
 * A value holder whose state is replaced by each update.
 */
public class ViewModel {
    public Object state;

    public void update(Object value) {
        this.state = value;
    }
}
