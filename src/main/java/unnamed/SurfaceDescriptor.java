package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** What a surface request describes: the camera (with its crop bounds) and its state observable. */
public final class SurfaceDescriptor {
    public final CameraInfo cameraInfo;
    public final StateObservable stateObservable = new StateObservable();

    public SurfaceDescriptor(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return this.cameraInfo;
    }

    public StateObservable getStateObservable() {
        return this.stateObservable;
    }

    /** The requesting camera's crop bounds. */
    public static final class CameraInfo {
        public final Rect bounds;

        public CameraInfo(Rect bounds) {
            this.bounds = bounds;
        }

        public Rect getBounds() {
            return this.bounds;
        }
    }

    /** The camera's state: each added handler hears every later state on its executor. */
    public static final class StateObservable {
        public final ArrayList<SurfaceRequestHandler> observers = new ArrayList<>();
        public final ArrayList<Executor> executors = new ArrayList<>();

        public synchronized void addObserver(Executor executor, SurfaceRequestHandler observer) {
            this.executors.add(executor);
            this.observers.add(observer);
        }

        public synchronized void post(Object state) {
            for (int i = 0; i < this.observers.size(); i++) {
                SurfaceRequestHandler observer = this.observers.get(i);
                this.executors.get(i).execute(() -> observer.onNewData(state));
            }
        }
    }
}
