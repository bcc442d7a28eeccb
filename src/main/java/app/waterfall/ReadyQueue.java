/*
 * Queue whose enqueue logs the instance and appends it to the ready list.
 */
package app.waterfall;

import ads.fullscreen.AdBase;

import logging.LogLevel;

import mediation.SmashConfig;

import java.util.List;
import java.util.Map;

public final class ReadyQueue<Smash extends AdBase<?>> extends BaseSmashQueue<Smash> {
    public ReadyQueue(int i10, List<? extends Smash> list, Map<String, ? extends SmashConfig> map) {
        super(i10, list, map);
    }

    @Override
    public final void enqueue(Smash smash) {
        LogLevel.INTERNAL.log(smash.adUnitData.adUnit.name() + " - " + ("Smash " + smash.getInstanceName() + " is ready to load"));
        // No isFull check is made here, so the ready list can grow past capacity unless the caller
        // checks first.
        this.ready.add(smash);
    }
}
