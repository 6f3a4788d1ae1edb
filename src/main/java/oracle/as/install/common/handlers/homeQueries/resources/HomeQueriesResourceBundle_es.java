/*
 * Supplies the Spanish message texts for installer checks on home directory locations, selected
 * components, patch sets and versions, as a fixed table of key and text pairs. Each error code
 * appears as three keys: the code followed by -ERR, -CAUSE and -ACTION, giving a short error line,
 * its cause and a suggested step. The standard resource bundle machinery asks getContents for the
 * table and turns it into a lookup map on the first lookup, so the order of rows has no effect on
 * which text a key returns. Texts holding {0} or {1} markers come back with the markers intact;
 * whoever formats them must supply the values.
 */
package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale's language is Spanish,
 * because of the _es suffix on the base name HomeQueriesResourceBundle. A key that is not in this
 * table is looked up in the parent bundle that getBundle links in. If no bundle in that chain has
 * the key, getString throws MissingResourceException. So a code added only to another language's
 * table can still resolve here through the parent, while a code added only to this table is
 * unknown to every other locale.
 */
public class HomeQueriesResourceBundle_es extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this, not the installer code, the first time any key is looked up.
	 * The rows are then copied into a hash map, and every later lookup reads only that map. Every
	 * row must hold a String key and a non-null value. Otherwise that first lookup fails with a
	 * ClassCastException or NullPointerException, not the loading of the class, so a malformed row
	 * surfaces only when a message is first needed. keySet and handleKeySet report just the keys
	 * from these rows, while getKeys also walks the parent chain.
	 */
	@Override
  protected Object[][] getContents()
	{
		// Returns the shared static array itself, so the lookup map is built from whatever the
		// array holds at the moment of the first lookup. Because the field is also public, other
		// code can read the same rows directly without going through a bundle. That code then sees
		// the suffixed keys and the unfilled {0} and {1} markers exactly as written, with no
		// fallback to a parent bundle.
		return contents;
	}

	/**
	 * Each inner array is one pair, key first and text second. Keys must match the ones the
	 * installer asks for exactly, including case and the -ERR, -CAUSE and -ACTION suffixes; a
	 * misspelled key here silently falls through to the parent bundle. If the same key appeared
	 * twice, the later row would overwrite the earlier one when the map is built, and rows out of
	 * numeric order are harmless for the same reason. Example: code INST-07060 means reading
	 * INST-07060-ERR, INST-07060-CAUSE and INST-07060-ACTION, and both cause and action carry {0},
	 * so one argument fills both. INST-07417-CAUSE needs two arguments, {0} and {1}.
	 */
	public static final Object[][] contents =
	{
		{ "INST-07020-ERR",	"Error al obtener la ubicación {0} por defecto" },
		{ "INST-07020-CAUSE",	"Se ha producido un error inesperado al obtener la ubicación del directorio raíz por defecto" },
		{ "INST-07020-ACTION",	"Proporcione un valor válido" },

		{ "INST-07021-ERR",	"Error al obtener los directorios raíz de Oracle disponibles" },
		{ "INST-07021-CAUSE",	"Se ha producido un error inesperado al obtener los directorios raíz de Oracle disponibles" },
		{ "INST-07021-ACTION",	"Proporcione un valor válido" },

		{ "INST-07058-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07058-CAUSE",	"Se ha producido un error inesperado al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07058-ACTION",	"Proporcione un valor válido" },

		{ "INST-07059-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07059-CAUSE",	"Falta la ubicación del directorio raíz de Oracle especificada. Proporcione una ubicación de directorio raíz de Oracle válida" },
		{ "INST-07059-ACTION",	"" },

		{ "INST-07060-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07060-CAUSE",	"La ubicación del directorio raíz de Oracle especificada no es una ubicación de directorio raíz de {0} válida" },
		{ "INST-07060-ACTION",	"Proporcione una dirección de directorio raíz de {0} válida" },

		{ "INST-07072-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07072-CAUSE",	"La ubicación del directorio raíz de Oracle especificada es un directorio raíz de Oracle que ya existe" },
		{ "INST-07072-ACTION",	"Proporcione una ubicación de directorio vacía o que no exista" },

		{ "INST-07073-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07073-CAUSE",	"La ubicación del directorio raíz de Oracle especificada no es una ubicación de directorio raíz de {0} válida" },
		{ "INST-07073-ACTION",	"Proporcione una ubicación de directorio vacía o que no exista o una ubicación de directorio raíz de {0} válida" },

		{ "INST-07096-ERR",	"No se ha encontrado un componente necesario en el directorio raíz de Oracle" },
		{ "INST-07096-CAUSE",	"Puede que falten uno o más de los componentes necesarios para las opciones de instalación seleccionadas en el directorio raíz de Oracle" },
		{ "INST-07096-ACTION",	"Especifique un directorio raíz de Oracle válido con todos los componentes necesarios" },

		{ "INST-07097-ERR",	"Error al validar el nombre del componente" },
		{ "INST-07097-CAUSE",	"El nombre del componente especificado no es correcto" },
		{ "INST-07097-ACTION",	"Proporcione un nombre de componente válido" },

		{ "INST-07098-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07098-CAUSE",	"El componente {0} no está disponible en el directorio raíz de Oracle, pero se ha seleccionado para su configuración." },
		{ "INST-07098-ACTION",	"Deseleccione el componente anterior para su configuración" },

		{ "INST-07099-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07099-CAUSE",	"Los componentes {0} no están disponibles en el directorio raíz de Oracle, pero se han seleccionado para su configuración." },
		{ "INST-07099-ACTION",	"Deseleccione los componentes anteriores para su configuración" },

		{ "INST-07124-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07124-CAUSE",	"El componente {0} no está disponible en el directorio raíz de Oracle, pero se ha seleccionado para su instalación." },
		{ "INST-07124-ACTION",	"Deseleccione el componente anterior" },

		{ "INST-07125-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07125-CAUSE",	"Los componentes {0} no están disponibles en el directorio raíz de Oracle, pero se han seleccionado para su instalación." },
		{ "INST-07125-ACTION",	"Deseleccione los componentes anteriores" },

		{ "INST-07290-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07290-CAUSE",	"El directorio raíz de Middleware especificado ya tiene un directorio raíz de {0}. En un directorio raíz de Middleware sólo puede residir una ubicación de directorio raíz {0}." },
		{ "INST-07290-ACTION",	"Proporcione otra ubicación de directorio raíz de Middleware" },

		{ "INST-07291-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07291-CAUSE",	"El nombre del componente superior especificado es nulo." },
		{ "INST-07291-ACTION",	"Proporcione un nombre de componente válido" },

		{ "INST-07292-ERR",	"Error al validar la ubicación del directorio raíz de Middleware" },
		{ "INST-07292-CAUSE",	"La ubicación del directorio raíz de Middleware especificada no es válida. Proporcione una ubicación de directorio raíz de Middleware válida" },
		{ "INST-07292-ACTION",	"Proporcione una ubicación de directorio raíz de Middleware válida." },

		{ "INST-07308-ERR",	"Oracle Universal Content Management ya está instalado y configurado en la ubicación {0}" },
		{ "INST-07308-CAUSE",	"Oracle Universal Content Management ya está instalado y configurado en la ubicación {0}" },
		{ "INST-07308-ACTION",	"Seleccione no configurar de nuevo o desinstalar Oracle Universal Content Management y, a continuación, intente volver a configurar" },

		{ "INST-07307-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
		{ "INST-07307-CAUSE",	"La ubicación del directorio raíz de Oracle especificada no está en la ubicación del directorio raíz de Middleware. Proporcione una ubicación válida para el directorio raíz de Oracle." },
		{ "INST-07307-ACTION",	"" },

		{ "INST-07414-ERR",	"Error al validar {0}" },
		{ "INST-07414-CAUSE",	"{0} que ha especificado no tiene validez" },
		{ "INST-07414-ACTION",	"Proporcione un valor válido {0}" },

		{ "INST-07415-ERR",	"Error al validar el tipo de directorio raíz" },
		{ "INST-07415-CAUSE",	"El tipo de directorio raíz especificado no es correcto" },
		{ "INST-07415-ACTION",	"Proporcione un tipo de directorio raíz válido" },

		{ "INST-07416-ERR",	"Error al validar {0}" },
		{ "INST-07416-CAUSE",	"Se ha producido un error inesperado al validar {0}" },
		{ "INST-07416-ACTION",	"Proporcione un valor válido" },

		{ "INST-07417-ERR",	"Error al validar {0}" },
		{ "INST-07417-CAUSE",	"{0} no se ha instalado en {1} que ha especificado. Proporcione otra ubicación" },
		{ "INST-07417-ACTION",	"Proporcione {0} diferente" },

		{ "INST-07519-ERR",	"Se ha encontrado {0} en el directorio raíz de Oracle" },
		{ "INST-07519-CAUSE",	"Este directorio raíz de Oracle ya contiene una versión de {0}." },
		{ "INST-07519-ACTION",	"Si está actualizando una instalación existente a la versión más reciente, utilice la opción Instalar Software - No Configurar en la pantalla de selección del tipo de instalación." },

   		{ "INST-07520-ERR",	"Error al validar la ubicación del directorio raíz {0}" },
   		{ "INST-07520-CAUSE",	"Introduzca un valor válido para la ubicación de directorio raíz {0}" },
   		{ "INST-07520-ACTION",	"" },

   		{ "INST-07521-ERR",	"Error al validar la ubicación del directorio raíz {0}" },
   		{ "INST-07521-CAUSE",	"La ubicación de directorio raíz {0} especificada no existe" },
   		{ "INST-07521-ACTION",	"Proporcione una ubicación de directorio raíz {0} existente" },

   		{ "INST-07522-ERR",	"Error al validar la ubicación del directorio raíz {0}" },
   		{ "INST-07522-CAUSE",	"La ubicación del directorio raíz {0} especificada no tiene permisos de lectura/escritura" },
   		{ "INST-07522-ACTION",	"Proporcione permisos de lectura/escritura para la ubicación del directorio raíz {0}" },

   		{ "INST-07523-ERR",	"Error al validar la ubicación del directorio raíz {0}" },
   		{ "INST-07523-CAUSE",	"La ubicación de directorio raíz {0} especificada no es válida o está vacía" },
   		{ "INST-07523-ACTION",	"Introduzca una ubicación de directorio raíz {0} válida." },

   		{ "INST-07524-ERR",	"Error al validar la ubicación del directorio raíz {0}" },
   		{ "INST-07524-CAUSE",	"La ubicación de directorio raíz {0} especificada no es una ubicación válida" },
   		{ "INST-07524-ACTION",	"Introduzca una ubicación de directorio raíz {0} válida." },

   		{ "INST-07525-ERR",	"Error al validar la ubicación del directorio raíz {0}" },
   		{ "INST-07525-CAUSE",	"Se ha producido un error inesperado durante la validación de la ubicación del directorio raíz de {0}" },
   		{ "INST-07525-ACTION",	"Compruebe los valores" },

   		{ "INST-07526-ERR",	"Error al validar la ubicación del directorio raíz {0}" },
   		{ "INST-07526-CAUSE",	"La ubicación de directorio raíz {0} especificada no es una ubicación válida" },
   		{ "INST-07526-ACTION",	"Introduzca una ubicación de directorio raíz {0} válida." },

   		{ "INST-07527-ERR",	"Error al validar la ubicación del directorio raíz de Middleware" },
   		{ "INST-07527-CAUSE",	"La ubicación del directorio raíz de Oracle Middleware especificada no tiene la versión adecuada de WebLogic Server" },
   		{ "INST-07527-ACTION",	"Proporcione una ubicación del directorio raíz de Oracle Middleware que contenga WebLogic Server con una versión soportada" },

		{ "INST-07530-ERR",	"Se ha encontrado un componente de juego de parches en el directorio raíz de Oracle" },
		{ "INST-07530-CAUSE",	"El juego de parches ya se ha aplicado al directorio raíz de Oracle" },
		{ "INST-07530-ACTION",	"Especifique un directorio raíz de Oracle al que aún no se le haya aplicado el juego de parches." },

   		{ "INST-07531-ERR",	"Error al validar el contenido del directorio raíz de Oracle" },
   		{ "INST-07531-CAUSE",	"El directorio raíz de Oracle proporcionado no contiene {0}." },
   		{ "INST-07531-ACTION",	"Para aplicar un parche a la versión actual, proporcione un directorio raíz de Oracle que contenga el producto mencionado anteriormente. Si opta por continuar, sólo se aplicarán parches al directorio oracle_common y a cualquier componente común a ambos productos." },

   		{ "INST-07532-ERR",	"Error al validar el contenido del directorio raíz de Oracle" },
   		{ "INST-07532-CAUSE",	"El directorio raíz de Oracle proporcionado no contiene {0}." },
   		{ "INST-07532-ACTION",	"Para aplicar un parche a la versión actual, proporcione un directorio raíz de Oracle que contenga el producto mencionado anteriormente. Si opta por continuar, sólo se aplicarán parches al directorio oracle_common y a cualquier componente común a ambos productos." },

   		{ "INST-07533-ERR",	"Error al validar la ubicación del directorio raíz de Middleware" },
   		{ "INST-07533-CAUSE",	"Falta la ubicación del directorio raíz de Middleware especificada." },
   		{ "INST-07533-ACTION",	"Proporcione una ubicación de directorio raíz de Middleware válida" },

   		{ "INST-07534-ERR",	"Error al validar la ubicación del directorio raíz de Oracle" },
   		{ "INST-07534-CAUSE",	"La ubicación del directorio raíz de Oracle especificada no está en la ubicación del directorio raíz de Middleware. Proporcione un nombre de directorio sólo para el directorio raíz de Oracle." },
   		{ "INST-07534-ACTION",	"Proporcione otra ubicación de directorio raíz de Oracle que esté en el directorio raíz de Middleware." },

 			{ "INST-07536-ERR", "Error al validar la ubicación del directorio raíz de Oracle" },
			{ "INST-07536-CAUSE", "La ubicación del directorio raíz de middleware especificada no tiene los directorios raíz de Oracle necesarios instalados. Los directorios raíz de Oracle para los siguientes componentes no están instalados: {0}." },
			{ "INST-07536-ACTION", "Proporcione otra ubicación de directorio raíz de Middleware o instale los productos Oracle necesarios e intente realizar la instalación de nuevo" },

			{ "INST-07539-ERR", "Se ha encontrado {0} en el directorio raíz de Oracle" },
			{ "INST-07539-CAUSE", "Este directorio raíz de Oracle ya contiene una versión de {0} que no se puede actualizar con esta instalación" },
			{ "INST-07539-ACTION", "Especifique otro directorio raíz de Oracle o uno que pueda actualizar este Installer." },
	};
}
