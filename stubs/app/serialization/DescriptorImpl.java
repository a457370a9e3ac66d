// Stands in for: kotlinx.serialization's SerialDescriptorImpl, whose element names and descriptors are
// private; LambdaDispatch kind 27 (that descriptor's toString element lambda, merged into the app)
// reads them under these names. The library builds and prints its own descriptors; this holds the
// two arrays the lambda reads.
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class DescriptorImpl {
    public String[] elementNames;
    public SerialDescriptor[] elementDescriptors;
}
