<?xml version="1.0" encoding="UTF-8"?>
<WebElementEntity>
   <name>Inner Frame</name>
   <selectorCollection>
      <entry>
         <key>XPATH</key>
         <value>//iframe[@id='inner']</value>
      </entry>
   </selectorCollection>
</WebElementEntity>
