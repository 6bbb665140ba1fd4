package unnamed;

/** The result notifier of a combined list future: the completer it reports through, set once. */
public final class ListFuture {
    public FutureOwner completer;
}
