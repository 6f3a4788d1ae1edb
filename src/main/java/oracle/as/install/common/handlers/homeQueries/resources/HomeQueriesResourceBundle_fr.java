/*
 * Supplies French text for installer messages about Oracle Home and Middleware home validation,
 * keyed by message codes. Each code appears as a triple of keys ending in -ERR, -CAUSE and
 * -ACTION, giving a headline, a cause and a suggested action. Java's ResourceBundle machinery
 * reads the table through getContents the first time a key is looked up on this bundle. Lookups
 * for keys missing here fall through to the parent bundle chain, so this table only has to hold
 * the French values.
 */
package oracle.as.install.common.handlers.homeQueries.resources;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is what lets ResourceBundle.getBundle pick this class for a French locale.
 * Extending ListResourceBundle means the only job left here is to return the key/value array;
 * lookup, caching and parent fallback come from the base class.
 */
public class HomeQueriesResourceBundle_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first lookup against this bundle instance, and
   * builds its own key map from the returned rows. A row with a null key or value causes a
   * NullPointerException at that point. If a key appears twice, the later row overwrites the
   * earlier one. The order of rows does not affect lookup, which is why INST-07308 can sit before
   * INST-07307 without harm.
   */
  protected Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every instance of this bundle sees
    // the same rows.
    return contents;
  }

  public static final Object[][] contents =
  {
      {"INST-07020-ERR", "Erreur lors de l''obtention de l''emplacement {0} par d\u00E9faut"},
      {
          "INST-07020-CAUSE",
          "Une erreur inattendue s'est produite lors de l'obtention de l'emplacement de r\u00E9pertoire d'origine Oracle Home par d\u00E9faut"},
      {"INST-07020-ACTION", "Indiquer une valeur valide"},
      {"INST-07021-ERR", "Erreur lors de l'obtention des r\u00E9pertoires d'origine Oracle Home disponibles"},
      {
          "INST-07021-CAUSE",
          "Une erreur inattendue s'est produite lors de l'obtention des r\u00E9pertoires d'origine Oracle Home disponibles"},
      {"INST-07021-ACTION", "Indiquer une valeur valide"},
      {"INST-07058-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07058-CAUSE",
          "Une erreur inattendue s'est produite lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {"INST-07058-ACTION", "Indiquer une valeur valide"},
      {"INST-07059-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07059-CAUSE",
          "L'emplacement du r\u00E9pertoire d'origine Oracle Home indiqu\u00E9 est manquant. Indiquez un emplacement valide"},
      {"INST-07059-ACTION", ""},
      {"INST-07060-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07060-CAUSE",
          "L''emplacement du r\u00E9pertoire d''origine Oracle Home indiqu\u00E9, {0}, n''est pas valide"},
      {"INST-07060-ACTION", "Indiquez un emplacement de r\u00E9pertoire d''origine Oracle Home {0} valide"},
      {"INST-07072-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07072-CAUSE",
          "L'emplacement du r\u00E9pertoire d'origine Oracle Home indiqu\u00E9 est un r\u00E9pertoire d'origine Oracle Home existant"},
      {"INST-07072-ACTION", "Indiquez un emplacement de r\u00E9pertoire vide ou inexistant"},
      {"INST-07073-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07073-CAUSE",
          "L''emplacement du r\u00E9pertoire d''origine Oracle Home indiqu\u00E9, {0}, n''est pas valide"},
      {
          "INST-07073-ACTION",
          "Indiquez un emplacement de r\u00E9pertoire vide ou inexistant, ou un emplacement de r\u00E9pertoire d''origine Oracle Home {0} valide"},
      {"INST-07096-ERR", "Le composant requis est introuvable dans le r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07096-CAUSE",
          "Des composants requis pour les options d'installation s\u00E9lectionn\u00E9es sont peut-\u00EAtre manquants dans le r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07096-ACTION",
          "Indiquez un r\u00E9pertoire d'origine Oracle Home valide avec tous les composants requis"},
      {"INST-07097-ERR", "Erreur lors de la validation du nom de composant"},
      {
          "INST-07097-CAUSE",
          "Le nom de composant indiqu\u00E9 n'est pas correct"},
      {"INST-07097-ACTION", "Indiquez un nom de composant valide"},
      {"INST-07098-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07098-CAUSE",
          "Le composant {0} n''est pas disponible dans le r\u00E9pertoire d''origine Oracle Home mais il est s\u00E9lectionn\u00E9 en vue de la configuration."},
      {"INST-07098-ACTION", "D\u00E9s\u00E9lectionnez le composant ci-dessus pour la configuration"},
      {"INST-07099-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07099-CAUSE",
          "Les composants {0} ne sont pas disponibles dans le r\u00E9pertoire d''origine Oracle Home mais ils sont s\u00E9lectionn\u00E9s en vue de la configuration."},
      {"INST-07099-ACTION", "D\u00E9s\u00E9lectionnez les composants ci-dessus pour la configuration"},
      {"INST-07124-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07124-CAUSE",
          "Le composant {0} n''est pas disponible dans le r\u00E9pertoire d''origine Oracle Home mais il est s\u00E9lectionn\u00E9 en vue de l''installation."},
      {"INST-07124-ACTION", "D\u00E9s\u00E9lectionnez le composant ci-dessus"},
      {"INST-07125-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07125-CAUSE",
          "Les composants {0} ne sont pas disponibles dans le r\u00E9pertoire d''origine Oracle Home mais ils sont s\u00E9lectionn\u00E9s en vue de l''installation."},
      {"INST-07125-ACTION", "D\u00E9s\u00E9lectionnez les composants ci-dessus"},
      {"INST-07290-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07290-CAUSE",
          "Le r\u00E9pertoire d''origine Oracle Home Middleware indiqu\u00E9 contient d\u00E9j\u00E0 un r\u00E9pertoire d''origine {0}. Un seul emplacement de r\u00E9pertoire d''origine Oracle Home {0} peut se trouver sous un r\u00E9pertoire d''origine Oracle Home Middleware."},
      {"INST-07290-ACTION", "Indiquez un autre emplacement de r\u00E9pertoire d'origine Oracle Home Middleware"},
      {"INST-07291-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07291-CAUSE",
          "Le nom du composant principal indiqu\u00E9 est NULL."},
      {"INST-07291-ACTION", "Indiquez un nom de composant valide"},
      {"INST-07292-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home Middleware"},
      {
          "INST-07292-CAUSE",
          "L'emplacement du r\u00E9pertoire d'origine Oracle Home Middleware indiqu\u00E9 n'est pas valide. Indiquez un emplacement valide"},
      {"INST-07292-ACTION", "Indiquez un emplacement valide pour le r\u00E9pertoire d'origine Oracle Home Middleware"},
      {"INST-07308-ERR",
          "Oracle Universal Content Management est d\u00E9j\u00E0 install\u00E9 et configur\u00E9 \u00E0 l''emplacement {0}"},
      {"INST-07308-CAUSE",
          "Oracle Universal Content Management est d\u00E9j\u00E0 install\u00E9 et configur\u00E9 \u00E0 l''emplacement {0}"},
      {"INST-07308-ACTION",
          "Choisissez de ne pas reconfigurer ou de d\u00E9sinstaller Oracle Universal Content Management, puis essayez de le configurer \u00E0 nouveau"},
      {"INST-07307-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07307-CAUSE",
          "L'emplacement de r\u00E9pertoire d'origine Oracle Home indiqu\u00E9 ne se trouve pas \u00E0 l'emplacement de r\u00E9pertoire d'origine Oracle Home Middleware. Indiquez un emplacement valide pour le r\u00E9pertoire d'origine Oracle Home."},
      {"INST-07307-ACTION", ""},
      {"INST-07414-ERR", "Erreur lors de la validation de {0}"},
      {
          "INST-07414-CAUSE",
          "L''\u00E9l\u00E9ment {0} indiqu\u00E9 n''est pas valide"},
      {"INST-07414-ACTION", "Fournissez une valeur valide ({0})."},
      {"INST-07415-ERR", "Erreur lors de la validation du type de r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07415-CAUSE",
          "Le type de r\u00E9pertoire d'origine Oracle Home n'est pas correct"},
      {"INST-07415-ACTION", "Indiquez un type de r\u00E9pertoire d'origine Oracle Home valide"},
      {"INST-07416-ERR", "Erreur lors de la validation de {0}"},
      {"INST-07416-CAUSE", "Une erreur inattendue s''est produite lors de la validation de {0}."},
      {"INST-07416-ACTION", "Indiquer une valeur valide"},
      {"INST-07417-ERR", "Erreur lors de la validation de l''\u00E9l\u00E9ment {0}"},
      {
          "INST-07417-CAUSE",
          "L''\u00E9l\u00E9ment {0} n''a pas \u00E9t\u00E9 install\u00E9 sur l''emplacement {1} sp\u00E9cifi\u00E9. Indiquez un autre emplacement."},
      {"INST-07417-ACTION", "Indiquez un autre \u00E9l\u00E9ment {0}"},
      {"INST-07519-ERR", "{0} a \u00E9t\u00E9 trouv\u00E9 dans le r\u00E9pertoire d''origine Oracle Home"},
      {
          "INST-07519-CAUSE",
          "Ce r\u00E9pertoire d''origine Oracle Home contient d\u00E9j\u00E0 une version de {0}."},
      {
          "INST-07519-ACTION",
          "Si vous mettez \u00E0 jour une installation existante avec la derni\u00E8re version, utilisez l'option Installer le logiciel - Ne pas configurer de l'\u00E9cran S\u00E9lectionner un type d'installation."},
      {"INST-07520-ERR", "Erreur lors de la validation du r\u00E9pertoire d''origine Oracle Home {0}"},
      {"INST-07520-CAUSE", "Saisissez une valeur valide pour le r\u00E9pertoire d''origine Oracle Home {0}"},
      {"INST-07520-ACTION", ""},
      {"INST-07521-ERR", "Erreur lors de la validation du r\u00E9pertoire d''origine Oracle Home {0}"},
      {
          "INST-07521-CAUSE",
          "L''emplacement de r\u00E9pertoire d''origine Oracle Home {0} indiqu\u00E9 n''existe pas"},
      {"INST-07521-ACTION", "Indiquez un emplacement de r\u00E9pertoire d''origine Oracle Home {0} existant"},
      {"INST-07522-ERR", "Erreur lors de la validation du r\u00E9pertoire d''origine Oracle Home {0}"},
      {
          "INST-07522-CAUSE",
          "L''emplacement de r\u00E9pertoire d''origine Oracle Home {0} indiqu\u00E9 ne dispose pas de droits d''acc\u00E8s en lecture/\u00E9criture"},
      {
          "INST-07522-ACTION",
          "Sp\u00E9cifiez des droits d''acc\u00E8s en lecture/\u00E9criture pour l''emplacement de r\u00E9pertoire d''origine Oracle Home {0}"},
      {"INST-07523-ERR", "Erreur lors de la validation du r\u00E9pertoire d''origine Oracle Home {0}"},
      {
          "INST-07523-CAUSE",
          "L''emplacement de r\u00E9pertoire d''origine Oracle Home {0} indiqu\u00E9 est non valide ou vide"},
      {"INST-07523-ACTION", "Entrez un emplacement de r\u00E9pertoire d''origine Oracle Home {0} valide"},
      {"INST-07524-ERR", "Erreur lors de la validation du r\u00E9pertoire d''origine Oracle Home {0}"},
      {
          "INST-07524-CAUSE",
          "L''emplacement de r\u00E9pertoire d''origine Oracle Home {0} indiqu\u00E9 n''est pas valide"},
      {"INST-07524-ACTION", "Entrez un emplacement de r\u00E9pertoire d''origine Oracle Home {0} valide"},
      {"INST-07525-ERR", "Erreur lors de la validation du r\u00E9pertoire d''origine Oracle Home {0}"},
      {
          "INST-07525-CAUSE",
          "Une erreur inattendue s''est produite lors de la validation de l''emplacement du r\u00E9pertoire d''origine Oracle Home {0}"},
      {"INST-07525-ACTION", "V\u00E9rifiez les valeurs"},
      {"INST-07526-ERR", "Erreur lors de la validation du r\u00E9pertoire d''origine Oracle Home {0}"},
      {
          "INST-07526-CAUSE",
          "L''emplacement de r\u00E9pertoire d''origine Oracle Home {0} indiqu\u00E9 n''est pas valide"},
      {"INST-07526-ACTION", "Entrez un emplacement de r\u00E9pertoire d''origine Oracle Home {0} valide"},
      {"INST-07527-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home Middleware"},
      {
          "INST-07527-CAUSE",
          "L'emplacement du r\u00E9pertoire d'origine Oracle Home Middleware indiqu\u00E9 ne contient pas de version appropri\u00E9e du serveur WebLogic"},
      {
          "INST-07527-ACTION",
          "Indiquez l'emplacement d'un r\u00E9pertoire d'origine Oracle Home Middleware contenant le serveur WebLogic dont la version est prise en charge"},
      {"INST-07530-ERR", "Composant d'ensemble de patches trouv\u00E9 dans le r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07530-CAUSE",
          "Cet ensemble de patches a d\u00E9j\u00E0 \u00E9t\u00E9 appliqu\u00E9 au r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07530-ACTION",
          "Indiquez un r\u00E9pertoire d'origine Oracle Home auquel l'ensemble de patches n'a pas encore \u00E9t\u00E9 appliqu\u00E9."},
      {"INST-07531-ERR", "Erreur lors de la validation du contenu du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07531-CAUSE",
          "Le r\u00E9pertoire d''origine Oracle Home ne contient pas {0}."},
      {
          "INST-07531-ACTION",
          "Indiquez un r\u00E9pertoire d'origine Oracle Home contenant le produit mentionn\u00E9 pr\u00E9c\u00E9demment afin d'appliquer un patch \u00E0 la version existante. Si vous choisissez de poursuivre, des patches ne seront appliqu\u00E9s qu'au r\u00E9pertoire oracle_common et aux composants dont les deux produits disposent en commun."},
      {"INST-07532-ERR", "Erreur lors de la validation du contenu du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07532-CAUSE",
          "Le r\u00E9pertoire d''origine Oracle Home ne contient pas {0}."},
      {
          "INST-07532-ACTION",
          "Indiquez un r\u00E9pertoire d'origine Oracle Home contenant le produit mentionn\u00E9 pr\u00E9c\u00E9demment afin d'appliquer un patch \u00E0 la version existante. Si vous choisissez de poursuivre, des patches ne seront appliqu\u00E9s qu'au r\u00E9pertoire oracle_common et aux composants dont les deux produits disposent en commun."},
      {"INST-07533-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home Middleware"},
      {
          "INST-07533-CAUSE",
          "L'emplacement du r\u00E9pertoire d'origine Oracle Home Middleware indiqu\u00E9 est manquant."},
      {
          "INST-07533-ACTION",
          "Indiquez un emplacement valide pour le r\u00E9pertoire d'origine Oracle Home Middleware"},
      {"INST-07534-ERR",
          "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07534-CAUSE",
          "L'emplacement du r\u00E9pertoire d'origine Oracle Home ne se trouve pas \u00E0 l'emplacement du r\u00E9pertoire d'origine Oracle Home Middleware. Indiquez un nom de r\u00E9pertoire uniquement pour le r\u00E9pertoire d'origine Oracle Home."},
      {"INST-07534-ACTION",
          "Indiquez un autre emplacement du r\u00E9pertoire d'origine Oracle Home qui se trouve dans le r\u00E9pertoire d'origine Oracle Home Middleware."},
      {"INST-07536-ERR", "Erreur lors de la validation de l'emplacement du r\u00E9pertoire d'origine Oracle Home"},
      {
          "INST-07536-CAUSE",
          "Les r\u00E9pertoires d''origine Oracle Home obligatoires ne sont pas install\u00E9s dans l''emplacement du r\u00E9pertoire d''origine Oracle Home Middleware sp\u00E9cifi\u00E9. Les r\u00E9pertoires d''origine Oracle Home pour les composants suivants ne sont pas install\u00E9s : {0}."},
      {
          "INST-07536-ACTION",
          "Indiquez un autre emplacement pour le r\u00E9pertoire d'origine Oracle Home Middleware ou installez les produits Oracle obligatoires, puis relancez l'installation"},
      {"INST-07539-ERR", "{0} a \u00E9t\u00E9 trouv\u00E9 dans le r\u00E9pertoire d''origine Oracle Home"},
      {
          "INST-07539-CAUSE",
          "Ce r\u00E9pertoire d''origine Oracle Home contient d\u00E9j\u00E0 une version de {0} qui ne peut pas \u00EAtre mise \u00E0 jour par cette installation"},
      {
          "INST-07539-ACTION",
          "Sp\u00E9cifiez un nouveau r\u00E9pertoire d'origine Oracle Home ou un r\u00E9pertoire d'origine Oracle Home qui peut \u00EAtre mis \u00E0 jour par ce programme d'installation."}};
}
