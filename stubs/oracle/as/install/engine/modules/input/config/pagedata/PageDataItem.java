// Stand-in for the installer engine's item of a screen's data.
package oracle.as.install.engine.modules.input.config.pagedata;

public interface PageDataItem {

    String getExternalName();
}
