// Stands in for: kotlinx.serialization's PluginGeneratedSerialDescriptor, whose element names are
// private; LambdaDispatch's last kind (that descriptor's toString element lambda, merged into the app)
// reads them as elementNames and the element's descriptor through getElementDescriptor.
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class ListDescriptor {
    public String[] elementNames;
    public SerialDescriptor[] elementDescriptors;

    public SerialDescriptor getElementDescriptor(int index) {
        return elementDescriptors[index];
    }
}
