// Stand-in for ExoPlayer 2.10 (exoplayer-core), which Maven Central does not serve: keeps the selection
// parameters (track overrides per renderer and track group); a change invalidates the selection.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultTrackSelector extends MappingTrackSelector {
    /** Plays the given tracks of one group in place of the adaptive choice. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;
        public final int length;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks.clone();
            this.length = tracks.length;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof SelectionOverride && groupIndex == ((SelectionOverride) obj).groupIndex
                    && Arrays.equals(tracks, ((SelectionOverride) obj).tracks);
        }

        @Override
        public int hashCode() {
            return 31 * groupIndex + Arrays.hashCode(tracks);
        }
    }

    public static final class Parameters {
        public static final Parameters DEFAULT = new Parameters(new HashMap<>());

        private final Map<Integer, Map<TrackGroupArray, SelectionOverride>> selectionOverrides;

        Parameters(Map<Integer, Map<TrackGroupArray, SelectionOverride>> selectionOverrides) {
            this.selectionOverrides = selectionOverrides;
        }

        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            return overrides == null ? null : overrides.get(groups);
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Parameters && selectionOverrides.equals(((Parameters) obj).selectionOverrides);
        }

        @Override
        public int hashCode() {
            return selectionOverrides.hashCode();
        }
    }

    public static final class ParametersBuilder {
        private final Map<Integer, Map<TrackGroupArray, SelectionOverride>> selectionOverrides = new HashMap<>();

        ParametersBuilder(Parameters initialValues) {
            for (Map.Entry<Integer, Map<TrackGroupArray, SelectionOverride>> e : initialValues.selectionOverrides.entrySet()) {
                selectionOverrides.put(e.getKey(), new HashMap<>(e.getValue()));
            }
        }

        /**
         * The override is only stored here, and nothing reads it to pick tracks, while the real
         * selector plays the overridden tracks.
         */
        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            selectionOverrides.computeIfAbsent(rendererIndex, k -> new HashMap<>()).put(groups, override);
            return this;
        }

        public Parameters build() {
            Map<Integer, Map<TrackGroupArray, SelectionOverride>> copy = new HashMap<>();
            for (Map.Entry<Integer, Map<TrackGroupArray, SelectionOverride>> e : selectionOverrides.entrySet()) {
                copy.put(e.getKey(), new HashMap<>(e.getValue()));
            }
            return new Parameters(copy);
        }
    }

    private final AtomicReference<Parameters> parametersReference = new AtomicReference<>(Parameters.DEFAULT);

    /**
     * The factory is ignored here, while the real selector uses it to build adaptive selections.
     */
    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }

    public Parameters getParameters() {
        return parametersReference.get();
    }

    public ParametersBuilder buildUponParameters() {
        return getParameters().buildUpon();
    }

    public void setParameters(Parameters parameters) {
        if (!parametersReference.getAndSet(parameters).equals(parameters)) invalidate();
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        setParameters(parametersBuilder.build());
    }
}
