/*
 * Keeps the analytics SDK's conditional user properties for one origin in step with a list of
 * experiment maps. setExperiments checks that the SDK is present, parses each map into an
 * ExperimentPayload and hands the list to updateExperiments. updateExperiments clears active
 * properties whose names are not among the new experiment IDs, then applies the experiments whose
 * IDs are not already active. applyExperiments removes properties from the front of a local queue
 * before each insert to stay under the SDK limit, which getMaxEvents fetches once and caches in
 * maxEvents. An empty list clears every property for the origin.
 */
package app.core;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalyticsExperimentHelper {


    /**
     * Used without a null check everywhere except through checkAnalyticsAvailable, which only
     * setExperiments and clearExperiments call.
     */
    public final AnalyticsApi analytics;

    public final String origin;

    /**
     * Null until getMaxEvents first asks the SDK; after that the cached limit is reused, and
     * setting it back to null forces a new query.
     */
    public Integer maxEvents;

    public AnalyticsExperimentHelper(Context appContext, AnalyticsApi analytics, String origin) {
        this.analytics = analytics;
        this.origin = origin;
        this.maxEvents = null;
    }

    /**
     * Output order and length follow the input; a null list throws NullPointerException when the
     * loop starts.
     */
    public static List<ExperimentPayload> parseExperiments(List<Map<String, String>> experiments)
            throws AnalyticsUnavailableException {
        List<ExperimentPayload> result = new ArrayList<>();

        for (Map<String, String> payloadMap : experiments) {
            result.add(ExperimentPayload.fromMap(payloadMap));
        }

        return result;
    }

    public final void insertEvent(AnalyticsApi.ConditionalUserProperty userProperty) {
        analytics.setConditionalUserProperty(userProperty);
    }

    public final void applyExperiments(List<ExperimentPayload> experiments) {
        // Seeded once from the SDK and then updated locally, so removals and inserts in this call
        // are counted without asking the SDK again.
        Deque<AnalyticsApi.ConditionalUserProperty> activeExperiments =
                new ArrayDeque<>(getActiveEvents());
        int maxEvents = getMaxEvents();

        for (ExperimentPayload experiment : experiments) {
            // Drops the oldest experiments while the limit is reached.
            while (activeExperiments.size() >= maxEvents) {
                // Because the check is >=, each insert leaves at most maxEvents active: with a
                // limit of 25 and 25 queued, the front one is cleared first, then the new one is
                // inserted.
                clearUserProperty(activeExperiments.pollFirst().name);
            }

            AnalyticsApi.ConditionalUserProperty toInsert = experiment.toConditionalUserProperty(origin);

            insertEvent(toInsert);
            // Added at the tail, so properties inserted in this call are removed only after all
            // the earlier ones.
            activeExperiments.offer(toInsert);
        }
    }

    public final List<AnalyticsApi.ConditionalUserProperty> getActiveEvents() {
        return analytics
                .getConditionalUserProperties(origin, "");
    }

    public final ArrayList<ExperimentPayload> filterNewExperiments(
            List<ExperimentPayload> experiments, Set<String> activeExperiments) {
        ArrayList<ExperimentPayload> result = new ArrayList<>();

        for (ExperimentPayload experiment : experiments) {
            // Keeps input order; an experiment that is already active is skipped, and duplicate
            // new IDs both pass.
            if (!activeExperiments.contains(experiment.getExperimentId())) {
                result.add(experiment);
            }
        }

        return result;
    }

    public final ArrayList<AnalyticsApi.ConditionalUserProperty> filterNewEvents(
            List<AnalyticsApi.ConditionalUserProperty> events, Set<String> newExperiments) {
        ArrayList<AnalyticsApi.ConditionalUserProperty> result = new ArrayList<>();

        for (AnalyticsApi.ConditionalUserProperty event : events) {
            // Returns the events whose names are absent from the set; for example, active A and B
            // with new IDs B and C returns A.
            if (!newExperiments.contains(event.name)) {
                result.add(event);
            }
        }

        return result;
    }

    public final int getMaxEvents() {
        if (maxEvents == null) {
            maxEvents = analytics.getMaxUserProperties(origin);
        }

        return maxEvents;
    }

    public void clearExperiments() throws AnalyticsUnavailableException {
        checkAnalyticsAvailable();
        clearEvents(getActiveEvents());
    }

    public final void clearUserProperty(String eventName) {
        analytics.clearConditionalUserProperty(eventName, null, null);
    }

    public final void clearEvents(Collection<AnalyticsApi.ConditionalUserProperty> events) {
        for (AnalyticsApi.ConditionalUserProperty event : events) {
            clearUserProperty(event.name);
        }
    }

    public void setExperiments(List<Map<String, String>> replacementExperiments)
            throws AnalyticsUnavailableException {
        checkAnalyticsAvailable();

        // Checked after availability, so a missing SDK reports AnalyticsUnavailableException even
        // when the list is null.
        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }

        updateExperiments(parseExperiments(replacementExperiments));
    }

    public final void updateExperiments(List<ExperimentPayload> experiments)
            throws AnalyticsUnavailableException {
        // An empty target means nothing should stay active.
        if (experiments.isEmpty()) {
            clearExperiments();
            return;
        }

        Set<String> newSet = new HashSet<>();
        for (ExperimentPayload experiment : experiments) {
            newSet.add(experiment.getExperimentId());
        }

        List<AnalyticsApi.ConditionalUserProperty> activeEvents = getActiveEvents();

        Set<String> activeSet = new HashSet<>();
        for (AnalyticsApi.ConditionalUserProperty event : activeEvents) {
            activeSet.add(event.name);
        }

        ArrayList<AnalyticsApi.ConditionalUserProperty> eventsToClear = filterNewEvents(
                activeEvents,
                newSet
        );
        // Clearing before applying frees slots, so applyExperiments removes fewer older
        // properties; with A and B active and B and C new, A is cleared, C is applied and B is
        // left alone.
        clearEvents(eventsToClear);

        ArrayList<ExperimentPayload> experimentsToActivate = filterNewExperiments(
                experiments,
                activeSet
        );
        applyExperiments(experimentsToActivate);
    }

    public final void checkAnalyticsAvailable() throws AnalyticsUnavailableException {
        if (analytics == null) {
            throw new AnalyticsUnavailableException("The Analytics SDK is not available. "
                    + "Please check that the Analytics SDK is included in your app dependencies.");
        }
    }
}
