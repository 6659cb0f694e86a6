package views;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.objects.Call;
import data.objects.Switch;

final class RefCallListener implements DataObjectListener {

    final InfoVoipTrunkClosure channelModel;

    /**
     * Standard Constructor
     * 
     * @param model
     */
    RefCallListener(InfoVoipTrunkClosure model) {
        this.channelModel = model;
    }

    public void dataUpdated(DataObjectEvent e) {
        Switch sw = channelModel.infoVoipTrunk.mainPane.getSession().getSw();
        for (int i = 0; i < channelModel.addObjToListen2.length; i++) {
            try {
                if (channelModel.addObjToListen2[i] instanceof Call) {
                    Call call = (Call) channelModel.addObjToListen2[i];
                    Identifier id = call.getReferencedCall();
                    if (id != null) {
                        Call refCall = (Call) sw.getReferencedObject(id);
                        if (refCall == e.getSource()) {
                            channelModel.secondAddListener.dataUpdated(new DataObjectEvent(call));
                        }
                    }
                }
            } catch (Exception e1) {
                InfoVoipTrunk.logger.warning(e1.toString());
                InfoVoipTrunk.logger.throwing(getClass().getName(), "dataUpdated-refCallListener", e1); //$NON-NLS-1$
            }
        }
    }

    public boolean updateChilds() {
        return false;
    }
}
