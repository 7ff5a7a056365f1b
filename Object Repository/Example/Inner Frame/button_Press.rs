<?xml version="1.0" encoding="UTF-8"?>
<WebElementEntity>
   <name>button_Press</name>
   <selectorCollection>
      <entry>
         <key>XPATH</key>
         <value>//button[@id='press']</value>
      </entry>
   </selectorCollection>
</WebElementEntity>
