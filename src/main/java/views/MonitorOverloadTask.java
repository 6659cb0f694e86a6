/*
 * Queued by the channel model when the QoS helper reports overload; it runs the owning view's
 * overload action on the event thread.
 */
package views;

final class MonitorOverloadTask implements Runnable {

    final InfoVoipTrunkClosure channelModel;

    MonitorOverloadTask(InfoVoipTrunkClosure model) {
        this.channelModel = model;
    }

    public void run() {
        channelModel.infoVoipTrunk.actionMonitorOverload();
    }
}
